/*
 * Runs fingerprint authentication and reports the result to a BiometricsCallback: from API 28
 * through the system BiometricPrompt with the Params texts, and on 23 to 27 through
 * FingerprintManager, which shows no UI of its own. Each show cancels any earlier attempt and
 * keeps a new CancellationSignal, and the platform callbacks arrive through the given Handler.
 * Success or error clears the signal before the callback runs. The error callbacks compare the
 * signal they were built with against the current one, so a replaced attempt cannot report over a
 * newer one.
 */
package com.belvoro.player.widget.biometrics;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * 指纹验证：Android 9 起用系统的生物识别对话框，6.0 到 8.1 直接用指纹识别
 */
public class BiometricsDialog {

    private final Context context;
    private final Handler handler;
    private final BiometricsCallback callback;
    private CancellationSignal cancellationSignal;

    public BiometricsDialog(Context context, Handler handler, BiometricsCallback callback) {
        this.context = context;
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * 设备有指纹硬件
     */
    public static boolean isSupported(Context context) {
        // FingerprintManager exists from API 23, so below that the answer is false and the service
        // is never requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected();
    }

    /**
     * 设备有指纹硬件且已录入指纹
     */
    public static boolean isAvailable(Context context) {
        if (!isSupported(context)) {
            return false;
        }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        // isSupported has already returned true, which means the manager was non-null.
        return manager.hasEnrolledFingerprints();
    }

    public void show(final Params params) {
        // Without hardware the call returns quietly, so the callback gets neither a success nor an
        // error.
        if (!isSupported(context)) {
            return;
        }
        // Cancelling first lets a second show replace the running attempt; the old attempt's error
        // is then filtered out by the signal check.
        dismiss();
        cancellationSignal = new CancellationSignal();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Executor executor = new HandlerExecutor(handler);
            BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                    .setTitle(params.title)
                    .setDescription(params.description)
                    .setNegativeButton(params.negativeButton, executor, new NegativeClickListener(this))
                    .build();
            // PromptCallback captures the current cancellationSignal in its constructor, so the
            // signal must be created before this call.
            prompt.authenticate(cancellationSignal, executor, new PromptCallback(this, params));
        } else {
            FingerprintManager manager = context.getSystemService(FingerprintManager.class);
            // A null CryptoObject and flags 0 mean only the fingerprint is checked; results are
            // delivered on handler.
            manager.authenticate(null, cancellationSignal, 0, new FingerprintCallback(this, params), handler);
        }
    }

    public void dismiss() {
        // If the platform reports an error for the cancelled attempt and no newer attempt has
        // started, the signal is null, so the callbacks pass that error on to onError.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    void onAuthenticated(Params params) {
        // Clearing the signal marks that no attempt is running, so a later dismiss does not cancel
        // a finished one.
        cancellationSignal = null;
        callback.onAuthenticated(new BiometricsResult(params.account));
    }

    void onError(CharSequence message) {
        cancellationSignal = null;
        callback.onError(message);
    }

    /**
     * 验证结果回调
     */
    public abstract static class BiometricsCallback {
        /**
         * Only success must be handled; onError does nothing unless it is overridden.
         */
        public abstract void onAuthenticated(@NonNull BiometricsResult result);

        /**
         * 验证失败或取消
         */
        public void onError(CharSequence message) {
        }
    }

    /**
     * 验证通过的账号
     */
    public static class BiometricsResult {
        private final String account;

        BiometricsResult(String account) {
            this.account = account;
        }
    }

    /**
     * 对话框文字
     */
    public static class Params {
        /**
         * show and onAuthenticated read these fields directly; account is not displayed and only
         * comes back in the success result.
         */
        String title;
        String description;
        String account;
        String negativeButton;

        public static class Builder {
            /**
             * The builder fills one Params instance and build returns that same object, so setters
             * called after build still change it.
             */
            private final Params params = new Params();

            public Builder setTitle(String title) {
                params.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                params.description = description;
                return this;
            }

            public Builder setAccount(String account) {
                params.account = account;
                return this;
            }

            public Builder setNegativeButton(String negativeButton) {
                params.negativeButton = negativeButton;
                return this;
            }

            public Params build() {
                return params;
            }
        }
    }

    static class HandlerExecutor implements Executor {
        final Handler handler;

        HandlerExecutor(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(Runnable command) {
            // Every platform callback is posted to the handler's thread, so the BiometricsCallback
            // runs there too.
            handler.post(command);
        }
    }

    static class NegativeClickListener implements DialogInterface.OnClickListener {
        final BiometricsDialog dialog;

        NegativeClickListener(BiometricsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface d, int which) {
            dialog.dismiss();
        }
    }

    static class PromptCallback extends BiometricPrompt.AuthenticationCallback {
        final BiometricsDialog dialog;
        final Params params;
        final CancellationSignal signal;

        PromptCallback(BiometricsDialog dialog, Params params) {
            this.dialog = dialog;
            this.params = params;
            // The signal show created for this attempt, captured when the callback is built.
            this.signal = dialog.cancellationSignal;
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            dialog.onAuthenticated(params);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // Example: show A, then show B; A's error arrives while the current signal is B's, so
            // it is dropped. If the current signal is null or is A's own, the error is passed on.
            if (dialog.cancellationSignal != null && dialog.cancellationSignal != signal) {
                return;
            }
            dialog.onError(errString);
        }
    }

    static class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
        final BiometricsDialog dialog;
        final Params params;
        final CancellationSignal signal;

        FingerprintCallback(BiometricsDialog dialog, Params params) {
            this.dialog = dialog;
            this.params = params;
            this.signal = dialog.cancellationSignal;
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            dialog.onAuthenticated(params);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // Same stale-attempt check as in PromptCallback, for the fingerprint path.
            if (dialog.cancellationSignal != null && dialog.cancellationSignal != signal) {
                return;
            }
            dialog.onError(errString);
        }
    }
}
