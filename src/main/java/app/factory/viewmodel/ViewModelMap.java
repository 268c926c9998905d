/*
 * Looks up the requested class in a fixed map and calls that provider, so only registered classes
 * can be created.
 */
package app.factory.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each view model through the provider registered for its class.
 */
public class ViewModelMap implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  public ViewModelMap(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // Exact-key lookup: a subclass of a registered class finds nothing.
    Provider<ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    // Unchecked cast; it holds only while each key's provider yields that class.
    return (T) creator.get();
  }
}
