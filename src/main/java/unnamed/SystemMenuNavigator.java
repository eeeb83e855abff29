/*
 * Maps each of six system menu entries to a navigation action. The kind, from 0 to 5, picks the
 * destination the SystemFragment's NavController navigates to: about, printer, modify phone,
 * modify password, resignation or rules.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

public final class SystemMenuNavigator implements View.OnClickListener {
    /**
     * Fixed per menu entry at construction; values outside 0 to 5 make onClick throw a
     * NullPointerException.
     */
    public final int kind;
    public final Object fragment;

    public SystemMenuNavigator(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // navigate throws IllegalArgumentException when the action is not known from the
                // current destination, for example if the controller has already moved away from
                // the system screen.
                NavHostFragment.findNavController((SystemFragment)this.fragment).navigate(R.id.action_systemFragment_to_aboutFragment);
                return;
            case 1:
                NavHostFragment.findNavController((SystemFragment)this.fragment).navigate(R.id.action_systemFragment_to_printerFragment);
                return;
            case 2:
                NavHostFragment.findNavController((SystemFragment)this.fragment).navigate(R.id.action_systemFragment_to_modifyPhoneFragment);
                return;
            case 3:
                NavHostFragment.findNavController((SystemFragment)this.fragment).navigate(R.id.action_systemFragment_to_modifyPasswordFragment);
                return;
            case 4:
                NavHostFragment.findNavController((SystemFragment)this.fragment).navigate(R.id.action_systemFragment_to_resignationFragment);
                return;
            case 5:
                NavHostFragment.findNavController((SystemFragment)this.fragment).navigate(R.id.action_systemFragment_to_rulesFragment);
                return;
            default:
                throw null;
        }
    }
}
