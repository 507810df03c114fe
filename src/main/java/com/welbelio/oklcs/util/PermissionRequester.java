/*
 * Requests runtime permissions through RxPermissions, asking only for those not yet granted, and
 * reports the outcome to a PermissionCallback.
 */
package com.welbelio.oklcs.util;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequester {
    /**
     * Returns without any callback when no permissions are passed; if every permission is already
     * granted, onAllPermissionsGranted fires at once without a prompt.
     */
    public static void requestPermissions(PermissionCallback permissionCallback, RxPermissions rxPermissions, String ...permissions) {
        //判断是否有传入权限
        if (permissions == null || permissions.length == 0) {
            return;
        }
        //筛选出所有未被打开的权限
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                permissionList.add(permission);
            }
        }
        //如果所有申请的权限均已打开，回调成功状态并返回
        if(permissionList.isEmpty()){
            permissionCallback.onAllPermissionsGranted();
            return;
        }
        // The buffer size is the full requested count, not the filtered count. buffer emits a list
        // once that many results arrive, and RxJava also emits any shorter remaining list when the
        // source completes.
        final String[] filterPermissions = permissionList.toArray(new String[permissionList.size()]);
        //申请剩余的权限
        rxPermissions
                .requestEach(filterPermissions)
                .buffer(permissions.length)  //将全部的运行时权限合并
                .subscribe(new Observer<List<Permission>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(List<Permission> permissions) {
                        //记录未授权的权限
                        boolean allGranted = true;
                        // Each denied permission gets its own onPermissionDenied call with a
                        // one-item list, so two denials give two calls. onAllPermissionsGranted
                        // fires only when no item in the list was denied, and errors are ignored.
                        for (Permission permission : permissions) {
                            if (!permission.granted) {
                                allGranted = false;
                                permissionCallback.onPermissionDenied(Arrays.asList(permission.name));
                            }
                        }
                        if (allGranted) {
                            permissionCallback.onAllPermissionsGranted();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface PermissionCallback {
        void onAllPermissionsGranted();
        void onPermissionDenied(List<String> deniedPermissions);
    }
}
