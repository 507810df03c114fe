/*
 * Binds the activity_sign_in layout, whose RelativeLayout root must contain a DatePicker2 with ID
 * dp_sign. inflate creates the tree, bind checks that single child, and the holder exposes it as
 * datePicker next to the root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelio.oklcs.R;
import com.wsg.mysign.mydatepicker.DatePicker2;

public final class ActivitySignInBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker2 datePicker;

  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePicker2 datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added to parent manually only when requested, so bind sees
    // the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break means dp_sign is missing. The block form still records id so the
    // message names it.
    missingId: {
      id = R.id.dp_sign;
      DatePicker2 datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySignInBinding((RelativeLayout) rootView, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
