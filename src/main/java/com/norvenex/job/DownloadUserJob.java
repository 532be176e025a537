/*
 * Fetches user and role records from a remote service, stores each one in the local database, then
 * reports the ids that were stored back to the service. The constructor starts the whole sequence,
 * and the outcome is reported through three abstract hooks that subclasses implement.
 * finishUserDownload runs after a success result is processed and onErrorUserDownload runs when
 * the result status or the network call fails. currentUserDisabled runs while the user list is
 * being processed. The two count fields are written inside the success callback from the totals
 * that the response reports.
 */
package com.norvenex.job;

import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.model.request.downloadUsers.DownloadUsersConfirmRequest;
import com.norvenex.api.model.request.downloadUsers.UsersDownloadRequest;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.api.model.response.downloadUsersList.DownloadRole;
import com.norvenex.api.model.response.downloadUsersList.DownloadUser;
import com.norvenex.api.model.response.downloadUsersList.DownloadUsersResponseModel;
import com.norvenex.api.model.response.downloadUsersList.UsersDownloadApiManager;
import com.norvenex.util.DataBase;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public abstract class DownloadUserJob {

    private static final String TAG = "DownloadUserJob";
    /**
     * Hold the totals reported by the response, not the sizes of its lists, and both loops are
     * bounded by them.
     */
    private int downloaded_users_count = 0, downloaded_roles_count = 0;
    private final String appKey;
    private final DataBase dataBase;

    /**
     * Assigns appKey and dataBase before calling downloadUser, because the request and its
     * callback read both fields; constructing an instance is enough to start the download.
     */
    public DownloadUserJob(String appKey,String currentUser, DataBase dataBase) {
        this.appKey = appKey;
        this.dataBase = dataBase;
        downloadUser(currentUser);
    }

    public void downloadUser(String currentUser) {
        UsersDownloadRequest request = new UsersDownloadRequest("DOWNLOAD_USERS",appKey);
        UsersDownloadApiManager.INSTANCE.getDownloadedUsers(request, new ResponseCallBack<DownloadUsersResponseModel>() {
            @Override
            public void onSuccess(Response<DownloadUsersResponseModel> response) {
                // When the body is null, the HTTP status is unsuccessful, or isSuccess is false,
                // no hook runs at all, so neither finish nor error is reported.
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().isSuccess()){
                        if (Objects.requireNonNull(response.body().getResult()).isSuccessStatus()){
                            List<String> userIds = new ArrayList<>();
                            // Download users
                            downloaded_users_count = response.body().getResult().getNoOfUsers();
                            // The reported count, not the list size, bounds this loop, so the list
                            // must hold at least that many entries or get(i) throws.
                            if (downloaded_users_count > 0){
                                for (int i = 0; i < downloaded_users_count; i++) {
                                    DownloadUser downloadUser = response.body().getResult().getDownloadUserList().get(i);
                                    // Entries missing a status or discount flag are skipped before
                                    // the disabled check, so they are neither stored, confirmed
                                    // nor able to trigger currentUserDisabled.
                                    if (downloadUser.getAccountStatus() == null || downloadUser.getDiscountEnable() == null) {
                                        continue;
                                    }

                                    // Matches on full name rather than id; the hook fires once for
                                    // each matching entry, and that user is still saved and
                                    // processing continues to finishUserDownload.
                                    if (currentUser.equals(downloadUser.getUserFullName()) && downloadUser.getAccountStatus() == 0) {
                                        currentUserDisabled();
                                    }

                                    long id = dataBase.addSystemUser(downloadUser.getUserId(),downloadUser.getUserFullName(),downloadUser.getLoginUsername(),downloadUser.getUserRole(),
                                            downloadUser.getLoginPassword(), downloadUser.getDiscountEnable(),downloadUser.getMaxValue(),downloadUser.getMaxPercentage(),
                                            downloadUser.getAccountStatus(), downloadUser.getUserEmail(), 1, downloadUser.getPinNumber());
                                    // Only ids whose insert did not return -1 are confirmed back
                                    // to the service.
                                    if (id != -1) userIds.add(downloadUser.getUserId());
                                }
                            }

                            List<String> roleIds = new ArrayList<>();
                            // Download roles
                            downloaded_roles_count = response.body().getResult().getNoOfRoles();
                            if (downloaded_roles_count > 0){
                                for (int i = 0; i < downloaded_roles_count; i++) {
                                    DownloadRole downloadRole = response.body().getResult().getDownloadRoleList().get(i);
                                    // The && short-circuits, so addModule is never called for a
                                    // role whose module value is null.
                                    if ((downloadRole.getModuleValue() != null) && (dataBase.addModule(downloadRole.getRoleId(),downloadRole.getUserRole(),downloadRole.getModuleName(),downloadRole.getModuleValue(),1) !=-1)){
                                        roleIds.add(downloadRole.getRoleId());
                                    }
                                }
                            }

                            // Confirmation is sent whenever either reported count is positive,
                            // even if nothing was stored.
                            if ((downloaded_users_count > 0) || (downloaded_roles_count > 0)){
                                // For stored ids u1 and u2 this yields "u1,u2".
                                String userID = userIds.isEmpty() ? "" : String.join(",", userIds);
                                String roleID = roleIds.isEmpty() ? "" : String.join(",", roleIds);
                                // Both confirmation callbacks are empty, so the confirmation
                                // outcome is ignored and finishUserDownload does not wait for it.
                                DownloadConfirmApiManager.INSTANCE.getDownloadUsersConfirm(new DownloadUsersConfirmRequest("DOWNLOAD_CONFIRMATION",appKey,userID,roleID), new ResponseCallBack<DownloadConfirmResponse>() {
                                    @Override
                                    public void onSuccess(Response<DownloadConfirmResponse> response) {
                                    }

                                    @Override
                                    public void onFailure(String message, int code) {
                                    }
                                },false);
                            }

                            finishUserDownload();

                        } else {
                            // Reached only when the body reports success but the result status is
                            // false.
                            onErrorUserDownload();
                        }

                    }
                }
            }

            // A network failure reaches onErrorUserDownload.
            @Override
            public void onFailure(String message, int code) {
                onErrorUserDownload();
            }
        }, false);

    }

    public abstract void onErrorUserDownload();

    /**
     * Called before the matching user is written to the database.
     */
    public abstract void currentUserDisabled();

    public abstract void finishUserDownload();
}
