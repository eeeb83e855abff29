/*
 * Forwards a click on a list item to a RepayPaymentFragment, passing along the item position fixed
 * at construction. Mode 0 calls the static confirmPayment with the fragment, modes 1 and 2 call
 * confirmPaymentDialog on it, and any other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.client.ui.RepayPaymentFragment;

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
            // Modes 1 and 2 both confirm the order payment.
            case 1: {
                ((RepayPaymentFragment) owner).confirmPaymentDialog(position);
                break;
            }
            case 2: {
                ((RepayPaymentFragment) owner).confirmPaymentDialog(position);
                break;
            }
            default:
                throw null;
        }
    }
}
