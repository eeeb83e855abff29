package unnamed;

import android.view.View;

import app.client.ui.RepayPaymentFragment;

/**
 * Click handler for a repayment row. The position is fixed when the listener is made, so a
 * listener kept after rows move still passes the old position.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final int mode, position;
    public final Object owner;

    public ItemActionClickListener(int mode, int pos, Object fragment) {
        this.mode = mode;
        this.position = pos;
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                RepayPaymentFragment.confirmPayment((RepayPaymentFragment) owner, position);
                break;
            }
            // Modes 1 and 2 both call confirmPaymentFor and differ only in the last argument, 0 or
            // 1.
            case 1: {
                RepayPaymentFragment.confirmPaymentFor((RepayPaymentFragment) owner, position, 0);
                break;
            }
            case 2: {
                RepayPaymentFragment.confirmPaymentFor((RepayPaymentFragment) owner, position, 1);
                break;
            }
            // Any other mode throws NullPointerException.
            default:
                throw null;
        }
    }
}
