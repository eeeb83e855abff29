package app.audit;

import com.fennovo.fish.sharkapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Leaves the audit screen for the login screen.
public final class AuditLoginCallback extends Lambda implements Function1 {
   public final AuditPanelListener owner;

   public AuditLoginCallback(AuditPanelListener listener) {
      super(1);
      this.owner = listener;
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean it) {
      d0.a.a.a.a.a(owner.this$1.this$0).b(R.id.action_auditFragment_to_nav_login);
   }
}
