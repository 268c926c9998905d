/*
 * Wraps activity launching; a request code of -1 means no result is wanted. startBrowser and
 * openWebPage route pages to BrowserActivity through startActivity.
 */
package app.util2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.qt300061.village.ui.common.BrowserActivity

object Navigator {

    fun startActivity(context : Context, intent : Intent): Unit {
        context.startActivity(intent)
    }

    fun startActivityForResult(context : Context, intent : Intent, requestCode : Int): Unit {
        // Falls back to a plain start when the code is -1 or the context is not an Activity, such
        // as an application context, so no result comes back.
        if (-1 != requestCode && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }

    fun startFragmentForResult(fragment : Fragment, intent : Intent, requestCode : Int = -1): Unit {
        if (-1 != requestCode) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            fragment.startActivity(intent)
        }
    }

    fun startBrowser(context : Context, intent : Intent): Unit {
        // Copies the intent, so the caller's intent keeps its own component.
        val intent = Intent(intent)
        intent.component = ComponentName(context, BrowserActivity::class.java)
        startActivity(context, intent)
    }

    fun openWebPage(context : Context, loadUrl : String, title : String? = null, refreshEnable : Boolean = true): Unit {
        // A null title is still put, as a null String extra under "title".
        val intent = Intent()
                .putExtra("url", loadUrl)
                .putExtra("title", title)
                .putExtra("refresh_enable", refreshEnable)
        startBrowser(context, intent)
    }

}
