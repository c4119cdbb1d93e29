package app.ui.adapter;

import java.util.List;
import android.view.View;

import co.ralnotra.th.item.DistanceFilterOption;

public class DistanceFilterClickListener implements View.OnClickListener {
  public final DistanceFilterAdapter adapter;
  public final DistanceFilterOption  option;

  public DistanceFilterClickListener(DistanceFilterAdapter adapter,
                                     DistanceFilterOption option) {
    this.adapter = adapter;
    this.option = option;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      // The clicked option is marked only when a listener is set.
      option.setSelected(true);
      adapter.listener.onItemSelected(option);

    }
    // Every other option is cleared by title, so options sharing the clicked title keep their
    // state. The list is refreshed either way.
    for (DistanceFilterOption itemOption : (List<DistanceFilterOption>) adapter.items) {
      if (!itemOption.getTitle().equals(option.getTitle())) {
        itemOption.setSelected(false);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
