/*
 * Builds an alert describing the VersionInfo passed in its arguments. The update button opens the
 * info's url through a view intent. When force is 1, the dialog has no later button and cannot be
 * cancelled.
 */
package com.qt300061.village.ui.common

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.qt300061.village.R
import com.qt300061.village.bean.VersionInfo

/**
 * 新版本提示：更新内容，立即更新打开下载地址；强制更新时不能取消
 */
class VersionUpdateFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires an instance made by newInstance. Unlike constructor fields, the argument bundle
        // is kept across recreation.
        val info = requireArguments().getParcelable<VersionInfo>(KEY_VERSION_INFO)!!
        val force = 1 == info.force
        // Any force value other than 1 leaves the dialog cancellable.
        isCancelable = !force
        val builder = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.version_update_title) + " " + info.version)
                .setMessage(info.content)
                .setPositiveButton(R.string.version_update_now) { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
                }
        if (!force) {
            builder.setNegativeButton(R.string.version_update_later, null)
        }
        return builder.create()
    }

    companion object {
        private const val KEY_VERSION_INFO = "version_info"

        fun newInstance(versionInfo: VersionInfo): VersionUpdateFragment {
            val fragment = VersionUpdateFragment()
            fragment.arguments = Bundle().apply { putParcelable(KEY_VERSION_INFO, versionInfo) }
            return fragment
        }
    }
}
