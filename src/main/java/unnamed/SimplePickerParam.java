package unnamed;

import java.util.ArrayList;

/**
 * What SimplePickerActivity is opened with (the "simplePickerParam" extra): the sheet's title and
 * the rows to choose from.
 */
public class SimplePickerParam {
    public String title = "";
    public ArrayList<PickerItem<Object>> items = new ArrayList<>();
}
