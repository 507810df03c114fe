/*
 * Binds the fragment_home layout, which must contain a RecyclerView with ID rv_home and a
 * SwipeRefreshLayout with ID srl_home beneath a RelativeLayout root. inflate creates the tree and
 * passes it to bind, which checks both IDs in order and builds the holder. The holder exposes the
 * two views as recyclerView and swipeRefreshLayout, alongside getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelio.oklcs.R;

public final class FragmentHomeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps the returned root equal to
    // the layout's root, which the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // rv_home is checked before srl_home, so a layout missing both reports rv_home.
    missingId: {
      id = R.id.rv_home;
      RecyclerView rvHome = rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.srl_home;
      SwipeRefreshLayout srlHome = rootView.findViewById(id);
      if (srlHome == null) {
        break missingId;
      }

      // The locals rvHome and srlHome become the fields recyclerView and swipeRefreshLayout. The
      // argument order matches the constructor, and the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, rvHome, srlHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
