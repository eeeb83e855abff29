/*
 * Shows one of a store's payment images in a PictureDialogFragment when tapped. Mode 0 takes its
 * URL from getAliPayImg and mode 1 from getWechatPayImg. The dialog is shown on the child fragment
 * manager of the fragment held by the StorePayObserver, under the tag "image", and any other mode
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.dialogs.PictureDialogFragment;
import app.client.ui.StorePayObserver;

import com.fennovo.fish.sharkapp.models.resps.StorePayResp;

public final class StorePayImageClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment, payResp;

    public StorePayImageClickListener(int mode, Object fragment, Object payResp) {
        this.mode = mode;
        this.fragment = fragment;
        this.payResp = payResp;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                String url = ((StorePayResp) payResp).getAliPayImg();
                // A null URL opens no dialog, so the tap does nothing.
                if (url != null)
                    PictureDialogFragment.Companion.newInstance$default(PictureDialogFragment.Companion, url, false, 2).show(((StorePayObserver) fragment).fragment.getChildFragmentManager(), "image");
                break;
            }
            case 1: {
                String url = ((StorePayResp) payResp).getWechatPayImg();
                // Same path as mode 0, using the second image URL.
                if (url != null)
                    PictureDialogFragment.Companion.newInstance$default(PictureDialogFragment.Companion, url, false, 2).show(((StorePayObserver) fragment).fragment.getChildFragmentManager(), "image");
                break;
            }
            default:
                throw null;
        }
    }
}
