/*
 * Attaches the passcode screen's views to PasscodeFragment's fields and makes every keypad key
 * call onViewClicked with the tapped view. The constructor does all the work in one pass: it looks
 * up and casts the toolbar, title, dot row and six dot images, then gives each of the eleven keys
 * its own debounced listener. onViewClicked tells the keys apart by view id, so each listener
 * passes the clicked view through unchanged. A missing or wrongly typed view makes the constructor
 * throw, naming the field or method in the message.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasscodeFragment_ViewBinding implements Unbinder {
  /**
   * Empty, so the bound fields and key listeners stay in place after unbinding.
   */
  @Override public void unbind() {}

  /**
   * source is the inflated root that is searched for every id below.
   */
  public PasscodeFragment_ViewBinding(final PasscodeFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPasscode = Utils.castView(Utils.findRequiredView(source, R.id.ll_passcode, "field 'llPasscode'"), R.id.ll_passcode, "field 'llPasscode'", LinearLayout.class);
    // Each dot gets its own field; the fragment later gathers passcode1 to passcode6 into one
    // array in that order.
    target.passcode1 = Utils.castView(Utils.findRequiredView(source, R.id.passcode_1, "field 'passcode1'"), R.id.passcode_1, "field 'passcode1'", ImageView.class);
    target.passcode2 = Utils.castView(Utils.findRequiredView(source, R.id.passcode_2, "field 'passcode2'"), R.id.passcode_2, "field 'passcode2'", ImageView.class);
    target.passcode3 = Utils.castView(Utils.findRequiredView(source, R.id.passcode_3, "field 'passcode3'"), R.id.passcode_3, "field 'passcode3'", ImageView.class);
    target.passcode4 = Utils.castView(Utils.findRequiredView(source, R.id.passcode_4, "field 'passcode4'"), R.id.passcode_4, "field 'passcode4'", ImageView.class);
    target.passcode5 = Utils.castView(Utils.findRequiredView(source, R.id.passcode_5, "field 'passcode5'"), R.id.passcode_5, "field 'passcode5'", ImageView.class);
    target.passcode6 = Utils.castView(Utils.findRequiredView(source, R.id.passcode_6, "field 'passcode6'"), R.id.passcode_6, "field 'passcode6'", ImageView.class);
    // The keys have no fields, so this single local is reused for each lookup and only carries the
    // listener.
    View view;
    // Each key gets a fresh listener; debouncing ignores a tap that closely follows another, so a
    // quick double tap enters one digit.
    view = Utils.findRequiredView(source, R.id.key_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_5, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_6, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_7, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_8, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_9, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each listener is independent, so the order of these bindings does not affect behaviour.
    view = Utils.findRequiredView(source, R.id.key_0, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back key goes through the same handler, and the fragment maps its id to the delete
    // sentinel.
    view = Utils.findRequiredView(source, R.id.key_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
