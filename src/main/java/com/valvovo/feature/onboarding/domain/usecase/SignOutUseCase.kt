package com.valvovo.feature.onboarding.domain.usecase

/**
 * This use case:
 * 1. Perform data upload before sign out and notify caller the process has successfully done or not.
 * 2. Perform sign out.
 * 3. Notify caller that sign out performed successfully or not.
 *
 * @property onAction Lambda function that executes when the actions performed.
 */

class SignOutUseCase(private val onAction: (action: SignOutAction) -> Unit) {

    enum class API_RESULT {
        SUCCESS,
        NETWORK_ERROR,
        UNKNOWN_ERROR,
        DATA_STILL_UPLOADING
    }

    /**
     * Each step hands onAction a callback, and the next step starts only when the caller invokes
     * it with success. Any failure emits exactly one terminal action and stops the chain.
     * GoToSignInScreen is emitted only after every step succeeds.
     */
    fun signOut() {

        // step 1 : perform data upload before sign out.

        onAction(
            SignOutAction.UploadData { isDataUploaded, errorCode ->
                // Check uploading status
                if (!isDataUploaded) {
                    // Only NETWORK_ERROR and DATA_STILL_UPLOADING get their own actions. Any other
                    // code, including UNKNOWN_ERROR, or SUCCESS reported with a failed upload,
                    // becomes SignOutFailed.
                    val action = when (errorCode) {
                        API_RESULT.NETWORK_ERROR -> SignOutAction.NetWorkError
                        API_RESULT.DATA_STILL_UPLOADING -> SignOutAction.DataStillUploading
                        else -> SignOutAction.SignOutFailed
                    }
                    onAction(action)
                    return@UploadData
                }

                // step 2 : perform sign out.

                onAction(SignOutAction.CallSignOut { isSignedOut, signOutErrorCode ->
                    // check sign out API call status
                    if (!isSignedOut) {
                        // Here only NETWORK_ERROR is distinguished. DATA_STILL_UPLOADING and every
                        // other code map to SignOutFailed.
                        onAction(
                            if (signOutErrorCode == API_RESULT.NETWORK_ERROR)
                                SignOutAction.NetWorkError
                            else
                                SignOutAction.SignOutFailed
                        )
                        return@CallSignOut
                    }

                    // step 3 : clear logged in user session.

                    onAction(SignOutAction.ClearLoginData { isLoginDataCleared ->
                        if (!isLoginDataCleared) {
                            onAction(SignOutAction.SignOutFailed)
                            return@ClearLoginData
                        }

                        // cancel any pending API calls

                        onAction(SignOutAction.CancelPendingAPICalls { isAPICallsCancelled ->
                            if (!isAPICallsCancelled) {
                                onAction(SignOutAction.SignOutFailed)
                                return@CancelPendingAPICalls
                            }

                            // reset the database

                            onAction(SignOutAction.ResetDatabase { isDatabaseRecreated ->
                                if (isDatabaseRecreated)
                                    onAction(SignOutAction.GoToSignInScreen)
                                else
                                    onAction(SignOutAction.SignOutFailed)
                            })
                        })
                    })
                })
            }
        )
    }

    /**
     * This skips the upload and the sign-out API call, then runs the same clear, cancel and reset
     * steps that end signOut().
     */
    fun signOutWithoutDataBackupAndAPICalls() {
        onAction(SignOutAction.ClearLoginData { isLoginDataCleared ->
            if (!isLoginDataCleared) {
                onAction(SignOutAction.SignOutFailed)
                return@ClearLoginData
            }

            // cancel any pending API calls

            onAction(SignOutAction.CancelPendingAPICalls { isAPICallsCancelled ->
                if (!isAPICallsCancelled) {
                    onAction(SignOutAction.SignOutFailed)
                    return@CancelPendingAPICalls
                }

                // reset the database

                onAction(SignOutAction.ResetDatabase { isDatabaseRecreated ->
                    if (isDatabaseRecreated)
                        onAction(SignOutAction.GoToSignInScreen)
                    else
                        onAction(SignOutAction.SignOutFailed)
                })
            })
        })
    }
}
