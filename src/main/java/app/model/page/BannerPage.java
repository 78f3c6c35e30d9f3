/*
 * Read-only page of banners with a page count; getList returns null while the field is unset.
 */
package app.model.page;

import app.model.Banner;

import java.util.List;

public class BannerPage {

    private List<Banner> list;

    private int Pages;

    public List<Banner> getList() {
        return list;
    }

    public int getPages() {
        return Pages;
    }

}
