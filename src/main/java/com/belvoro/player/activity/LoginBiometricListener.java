/*
 * After BiometricsDialog reports a successful check, logs in as the stored user given at
 * construction by passing that user's uid to LoginActivity.loginByUid. Only onAuthenticated is
 * overridden, so every other outcome keeps the base callback's behaviour.
 */
package com.belvoro.player.activity;

import androidx.annotation.NonNull;

import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.widget.biometrics.BiometricsDialog;

class LoginBiometricListener extends BiometricsDialog.BiometricsCallback {
    final LoginActivity activity;
    final UserEntity userRecord;

    @Override
    public void onAuthenticated(@NonNull BiometricsDialog.BiometricsResult result) {
        this.activity.loginByUid(this.userRecord.getUid());
    }

    LoginBiometricListener(LoginActivity activity, UserEntity userRecord) {
        this.activity = activity;
        this.userRecord = userRecord;
    }
}
