/*
 * A one-argument Kotlin function object that ignores the Boolean it receives and always moves the
 * owning fragment along the audit-to-login navigation action; the boxed invoke only unboxes and
 * delegates to the primitive one.
 */
package app.audit;

import androidx.navigation.fragment.NavHostFragment;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.user.AuditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Leaves the audit screen for the login screen.
public final class AuditLoginCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final AuditFragment owner;

   public AuditLoginCallback(AuditFragment fragment) {
      super(1);
      this.owner = fragment;
   }

   @Override
   public final Unit invoke(Boolean value) {
      // Unboxing throws NullPointerException if a null Boolean is passed in.
      this.invoke(value.booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean it) {
      NavHostFragment.findNavController(owner).navigate(R.id.action_auditFragment_to_nav_login);
   }
}
