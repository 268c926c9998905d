/*
 * Extension properties give any Activity typed access to activity_login's views by id. Each read
 * calls findViewById again, so nothing is cached, and the view type must match the layout's.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.qt300061.village.R
import com.qt300061.village.widget.AppEditText
import mlxy.countdownbutton.CountdownButton

/**
 * The views of activity_login, by id.
 */
val Activity.mobile_et: AppEditText get() = findViewById(R.id.mobile_et)
val Activity.sms_code_et: AppEditText get() = findViewById(R.id.sms_code_et)
val Activity.send_code_btn: CountdownButton get() = findViewById(R.id.send_code_btn)
val Activity.login_btn: View get() = findViewById(R.id.login_btn)
val Activity.protocol_tv: TextView get() = findViewById(R.id.protocol_tv)
