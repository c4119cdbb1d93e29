/*
 * Supplies tutorial pages to a pager. getItems exposes the list, and createItemView inflates
 * item_tutorial for one tutorial, sets its title and loads its image. It then adds the page to the
 * container and returns the view as the page's object.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.adapter2.ListPagerAdapter;

import co.ralnotra.th.item.Tutorial;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class TutorialPagerAdapter extends ListPagerAdapter {
    public List<Tutorial> tutorials;
    public Context context;

    public TutorialPagerAdapter(Context context, List<Tutorial> tutorials) {
        this.context = context;
        this.tutorials = tutorials;
    }

    @Override
    public List<Tutorial> getItems() {
        return tutorials;
    }

    @Override
    public Object createItemView(ViewGroup container, int viewPagerPosition, Object item) {
        Tutorial tutorial = (Tutorial) item;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the XML root's layout params are not applied; the
        // container's defaults apply when the view is added.
        View view = inflater.inflate(R.layout.item_tutorial, null);
        ImageView ivTutorial = (ImageView) view.findViewById(R.id.iv_tutorial);
        CustomTextView tvTitle = (CustomTextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(tutorial.getTitle());
        Glide.with(context)
                .load(tutorial.getImage())
                .into(ivTutorial);

        // The page appears only because it is added to the container here; the returned view is
        // the object the base adapter receives for this position.
        container.addView(view);

        return view;
    }
}
