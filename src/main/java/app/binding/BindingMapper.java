/*
 * Chooses which binding class to build for an inflated layout. getDataBinder maps an R.layout id
 * to a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * one tag string accepted for that layout, and then constructs the matching binding. getLayoutId
 * goes the other way, turning such a tag string back into an R.layout id, and convertBrIdToString
 * turns a variable id into its name. collectDependencies names two further mappers that sit beside
 * this one, and a null result from getDataBinder means this class has no binding for the layout.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.qt300061.village.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AccountManageBindingImpl;
import app.databinding.FragmentStationStatBindingImpl;
import app.databinding.FragmentUserBindingImpl;
import app.databinding.HomeWeatherBindingImpl;
import app.databinding.IncludeHeadSiteMarketerLoginBindingImpl;
import app.databinding.InformationImagesItemBindingImpl;
import app.databinding.InformationItemBindingImpl;
import app.databinding.MonitorChannelItemBindingImpl;
import app.databinding.NewStationBindingImpl;
import app.databinding.StationBasicBindingImpl;
import app.databinding.StationEconomyBindingImpl;
import app.databinding.StationIndustryBindingImpl;
import app.databinding.StationItemBindingImpl;

public class BindingMapper extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 13 and must stay above zero, because SparseIntArray.get returns 0
   * for an absent key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMANAGE = 1;

  private static final int LAYOUT_ACTIVITYNEWSTATION = 2;

  private static final int LAYOUT_FRAGMENTHOMEWEATHER = 3;

  private static final int LAYOUT_FRAGMENTSTATIONSTAT = 4;

  private static final int LAYOUT_FRAGMENTUSER = 5;

  private static final int LAYOUT_INCLUDEHEADSITEMARKETERLOGIN = 6;

  private static final int LAYOUT_INCLUDENEWSTATIONCONTENT1 = 7;

  private static final int LAYOUT_INCLUDENEWSTATIONCONTENT2 = 8;

  private static final int LAYOUT_INCLUDENEWSTATIONCONTENT3 = 9;

  private static final int LAYOUT_LISTITEMINFORMATION1 = 10;

  private static final int LAYOUT_LISTITEMINFORMATION2 = 11;

  private static final int LAYOUT_LISTITEMMONITORCHANNEL = 12;

  private static final int LAYOUT_LISTITEMSTATION = 13;

  /**
   * Filled once in the static block with all thirteen layouts. Adding a layout also needs a
   * constant above, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manage, LAYOUT_ACTIVITYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_station, LAYOUT_ACTIVITYNEWSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_weather, LAYOUT_FRAGMENTHOMEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_stat, LAYOUT_FRAGMENTSTATIONSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_head_site_marketer_login, LAYOUT_INCLUDEHEADSITEMARKETERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_new_station_content1, LAYOUT_INCLUDENEWSTATIONCONTENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_new_station_content2, LAYOUT_INCLUDENEWSTATIONCONTENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_new_station_content3, LAYOUT_INCLUDENEWSTATIONCONTENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_information_1, LAYOUT_LISTITEMINFORMATION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_information_2, LAYOUT_LISTITEMINFORMATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_monitor_channel, LAYOUT_LISTITEMMONITORCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_station, LAYOUT_LISTITEMSTATION);
  }

  /**
   * Returns a new binding for a single-root view, or null when layoutId is not one of the
   * thirteen. It throws when the view's tag is missing or differs from the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id that is not in the table yields 0, skips the whole block and ends at the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout with no tag fails with
      // RuntimeException rather than IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTMANAGE: {
          // Each case accepts exactly one tag: "layout/" plus the layout name plus "_0". Any other
          // value, even another known layout's tag, throws with the received tag in the message.
          if ("layout/activity_account_manage_0".equals(tag)) {
            return new AccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSTATION: {
          if ("layout/activity_new_station_0".equals(tag)) {
            return new NewStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWEATHER: {
          if ("layout/fragment_home_weather_0".equals(tag)) {
            return new HomeWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONSTAT: {
          if ("layout/fragment_station_stat_0".equals(tag)) {
            return new FragmentStationStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADSITEMARKETERLOGIN: {
          if ("layout/include_head_site_marketer_login_0".equals(tag)) {
            return new IncludeHeadSiteMarketerLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_head_site_marketer_login is invalid. Received: " + tag);
        }
        // These three include layouts map to binding classes whose names differ from the layout
        // names; these cases alone fix the pairing.
        case  LAYOUT_INCLUDENEWSTATIONCONTENT1: {
          if ("layout/include_new_station_content1_0".equals(tag)) {
            return new StationBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_new_station_content1 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENEWSTATIONCONTENT2: {
          if ("layout/include_new_station_content2_0".equals(tag)) {
            return new StationEconomyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_new_station_content2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENEWSTATIONCONTENT3: {
          if ("layout/include_new_station_content3_0".equals(tag)) {
            return new StationIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_new_station_content3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINFORMATION1: {
          if ("layout/listitem_information_1_0".equals(tag)) {
            return new InformationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_information_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINFORMATION2: {
          if ("layout/listitem_information_2_0".equals(tag)) {
            return new InformationImagesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_information_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMONITORCHANNEL: {
          if ("layout/listitem_monitor_channel_0".equals(tag)) {
            return new MonitorChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_monitor_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATION: {
          if ("layout/listitem_station_0".equals(tag)) {
            return new StationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_station is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and also for every layout id
   * once the first view's tag has been checked. Only a known layout whose first view has no tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Null tags and unknown strings both
   * give 0, matching the rule that 0 means no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup; ids outside 0 to 5 give null
   * from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the base-adapter mapper and the library mapper as dependencies, so the layouts they own
   * are resolved alongside this class's layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new app.library.LibraryBinderMapper());
    return result;
  }

  /**
   * Table from variable id to name with six entries; id 0 is _all. These ids are the keys
   * convertBrIdToString accepts.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "config");
      sKeys.put(3, "item");
      sKeys.put(4, "user");
      sKeys.put(5, "weather");
    }
  }

  /**
   * Map from tag string to R.layout id. Its keys are the same strings the getDataBinder cases
   * accept, so both must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_account_manage_0", R.layout.activity_account_manage);
      sKeys.put("layout/activity_new_station_0", R.layout.activity_new_station);
      sKeys.put("layout/fragment_home_weather_0", R.layout.fragment_home_weather);
      sKeys.put("layout/fragment_station_stat_0", R.layout.fragment_station_stat);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/include_head_site_marketer_login_0", R.layout.include_head_site_marketer_login);
      sKeys.put("layout/include_new_station_content1_0", R.layout.include_new_station_content1);
      sKeys.put("layout/include_new_station_content2_0", R.layout.include_new_station_content2);
      sKeys.put("layout/include_new_station_content3_0", R.layout.include_new_station_content3);
      sKeys.put("layout/listitem_information_1_0", R.layout.listitem_information_1);
      sKeys.put("layout/listitem_information_2_0", R.layout.listitem_information_2);
      sKeys.put("layout/listitem_monitor_channel_0", R.layout.listitem_monitor_channel);
      sKeys.put("layout/listitem_station_0", R.layout.listitem_station);
    }
  }
}
