package com.syrira.apps.data.models.neo.local;

/**
 * One row of the neo home list: its view type (1 main banner, 2 sub banners, 3 services,
 * 4 a promoted category, 6 official stores, 7 partner deals, 8 footer) and, for a promoted
 * category, the category's id and name.
 */
public class HomeContentModel {

    public int type;
    public Integer id;
    public String name;

    public HomeContentModel(int type) {
        this.type = type;
    }

    public HomeContentModel(int type, Integer id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
