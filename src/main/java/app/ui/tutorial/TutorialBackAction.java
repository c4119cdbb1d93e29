/*
 * Refresh listener that answers a refresh by triggering the back press of the tutorial fragment's
 * hosting activity.
 */
package app.ui.tutorial;

import app.ui.adapter2.BaseRecyclerAdapter;
import co.ralnotra.th.ui.tutorials.TutorialFragment;

import app.listener.RefreshListener;

public class TutorialBackAction implements RefreshListener {

    public final TutorialFragment fragment;

    public TutorialBackAction(BaseRecyclerAdapter.OnItemClickListener listener, TutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getActivity().onBackPressed();
    }
}
