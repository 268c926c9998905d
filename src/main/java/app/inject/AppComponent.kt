/*
 * Declares the app component, whose Builder takes the Application, builds it, and then injects
 * LocalApplication.
 */
package app.inject

import android.app.Application
import com.qt300061.village.LocalApplication

/*
 * 应用级组件，由Builder传入Application创建后注入LocalApplication
 */
interface AppComponent {

        fun inject(app : LocalApplication)

        interface Builder{

            fun build() : AppComponent

            fun application(app: Application) : Builder
        }

}
