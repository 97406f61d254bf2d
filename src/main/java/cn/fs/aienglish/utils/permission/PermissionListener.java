/*
 * Callback pair reporting which requested permissions were granted or denied.
 */
package cn.fs.aienglish.utils.permission;

import android.support.annotation.NonNull;

public interface PermissionListener{
            void permissionGranted(@NonNull String[] permission);

            void permissionDenied(@NonNull String[] permission);
        }
