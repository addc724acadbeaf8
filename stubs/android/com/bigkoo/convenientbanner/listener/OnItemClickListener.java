// Stand-in for ConvenientBanner's OnItemClickListener: told which banner page was clicked.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
