/*
 * Drives a verification-code button's countdown. While ticking, it disables the TextView and shows
 * the seconds remaining; on finish, it re-enables the view and restores its request label.
 */
package app.ui.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class VerifyCodeCountDownTimer extends CountDownTimer {
    public final TextView textView;

    @Override
    public void onTick(long millisUntilFinished) {
        // Without a view there is nothing to update, so the timer cancels itself.
        if (this.textView == null) {
            this.cancel();
            return;
        }
        double seconds = (double) millisUntilFinished / 1000;
        if (Double.isNaN(seconds)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Round to the nearest whole second, clamped to the int range
        int remaining = Integer.MAX_VALUE;
        if (!(seconds > Integer.MAX_VALUE)) {
            if (seconds < Integer.MIN_VALUE) {
                remaining = Integer.MIN_VALUE;
            } else {
                remaining = (int) Math.round(seconds);
            }
        }
        // The rounded count is shown one lower: 59600 ms left rounds to 60 and displays 59.
        remaining--;
        TextView textView = this.textView;
        textView.setEnabled(false);
        textView.setText(remaining + "秒后重试");
    }

    @Override
    public void onFinish() {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setEnabled(true);
            textView.setText("获取验证码");
        }

    }

    /**
     * millisInFuture and countDownInterval go straight to CountDownTimer; start() must still be
     * called to begin ticking.
     */
    public VerifyCodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }
}
