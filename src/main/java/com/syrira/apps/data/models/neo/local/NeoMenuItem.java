/*
 * Builds the list of menu entries for a menu, each pairing a drawable icon with a fixed numeric id
 * and display label taken from the static Pair constants. getMenuItem assembles the list and adds
 * the first three entries only when status is true. Afterwards, with() lets a caller stamp each
 * item's position and the list size.
 */
package com.syrira.apps.data.models.neo.local;

import android.util.Pair;

import com.syrira.apps.R;

import java.util.ArrayList;

public class NeoMenuItem {

    /**
     * Each constant pairs a unique id (1 to 10) with its label; the constructor copies both parts,
     * so callers can compare an item's id against these constants.
     */
    public static Pair<Integer, String> pesananSaya = new Pair<>(1, "Pesanan Saya");
    public static Pair<Integer, String> ulasanProduk = new Pair<>(2, "Ulasan Produk");
    public static Pair<Integer, String> shoppingList = new Pair<>(3, "Shopping List");
    public static Pair<Integer, String> tentangSyrira = new Pair<>(4, "Tentang Syrira");
    public static Pair<Integer, String> pusatInformasi = new Pair<>(5, "Pusat Informasi");
    public static Pair<Integer, String> syaratDanKetentuan = new Pair<>(6, "Syarat dan Ketentuan");
    public static Pair<Integer, String> layananPelanggan = new Pair<>(7, "Layanan Pelanggan");
    public static Pair<Integer, String> faqPembayaran = new Pair<>(8, "FAQ Pembayaran");
    public static Pair<Integer, String> faqPulsa = new Pair<>(9, "FAQ Pulsa");
    public static Pair<Integer, String> bagikanAplikasi = new Pair<>(10, "Bagikan Aplikasi");

    public int iconResId;
    public int id;
    public String labelText;
    /**
     * Stays -1, and size stays 0, until with() is called.
     */
    public int position = -1;
    public int size = 0;

    public NeoMenuItem(int iconResId, Pair<Integer, String> pair) {
        this.iconResId = iconResId;
        this.id = pair.first;
        this.labelText = pair.second;
    }

    /**
     * Builds a new list on every call, in a fixed order. With status true the result has 10 items,
     * starting with ids 1, 2 and 3; with false those three are left out and the list has 7 items,
     * starting at id 4.
     */
    public static ArrayList<NeoMenuItem> getMenuItem(boolean status) {
        final ArrayList<NeoMenuItem> listMenu = new ArrayList<>();
        if (status) {
            listMenu.add(new NeoMenuItem(R.drawable.menu_item_order, pesananSaya));
            listMenu.add(new NeoMenuItem(R.drawable.menu_item_terms, ulasanProduk));
            listMenu.add(new NeoMenuItem(R.drawable.menu_item_shopping_list, shoppingList));
        }
        listMenu.add(new NeoMenuItem(R.drawable.menu_item_about, tentangSyrira));
        listMenu.add(new NeoMenuItem(R.drawable.menu_item_info, pusatInformasi));
        listMenu.add(new NeoMenuItem(R.drawable.menu_item_terms, syaratDanKetentuan));
        listMenu.add(new NeoMenuItem(R.drawable.menu_item_call, layananPelanggan));
        listMenu.add(new NeoMenuItem(R.drawable.menu_item_help, faqPembayaran));
        listMenu.add(new NeoMenuItem(R.drawable.menu_item_help, faqPulsa));
        listMenu.add(new NeoMenuItem(R.drawable.ic_share_menu, bagikanAplikasi));
        return listMenu;
    }

    /**
     * Sets position and size on this same item and returns it so the call can be chained, e.g. new
     * NeoMenuItem(icon, faqPulsa).with(2, 10).
     */
    public NeoMenuItem with(int position, int size) {
        this.position = position;
        this.size = size;
        return this;
    }
}
