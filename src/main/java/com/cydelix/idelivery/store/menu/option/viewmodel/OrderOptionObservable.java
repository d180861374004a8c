/*
 * Holds a bindable list of option groups and derives from it a bindable summary of the chosen
 * attribute titles. Callers fill the list through setArray. Each getOptionTitle call rebuilds the
 * summary from the current list and writes it into the same ObservableField, so views bound to
 * that field update.
 */
package com.cydelix.idelivery.store.menu.option.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;

import java.util.ArrayList;

public class OrderOptionObservable{

    private Context context;
    private ObservableField<String> optionTitle1 = new ObservableField<>();
    private ObservableArrayList<MenuOptionData.OptionDataBean> array = new ObservableArrayList<>();

    public OrderOptionObservable(Context context) {
    }

    public ObservableArrayList<MenuOptionData.OptionDataBean> getArray() {
        return array;
    }

    /**
     * Appends to the existing list rather than replacing it, so entries from earlier calls stay in
     * place.
     */
    public void setArray(ArrayList<MenuOptionData.OptionDataBean> strings) {
        array.addAll(strings);
    }


    public ObservableField<String> getOptionTitle(){
        // joins the titles of all selected attributes with "/"
        String m="";

        if (getArray()!=null && getArray().size() > 0 ) {

            // Groups with a null or empty attribute list are skipped, and only selected attributes
            // contribute a title.
            for(int i=0; i<getArray().size() ; i++){

                if(getArray().get(i).getAttribute()!=null && getArray().get(i).getAttribute().size() > 0){

                    for( int j=0; j< getArray().get(i).getAttribute().size(); j++){
                        if(getArray().get(i).getAttribute().get(j).isSelected()){
                            m += getArray().get(i).getAttribute().get(j).getTitle() + "/";
                        }
                    }
                }

            }

        }

        // Drops only the final separator. For example, selecting "Large" and "Iced" builds
        // "Large/Iced/", which is trimmed to "Large/Iced". With nothing selected, m stays empty
        // and the field is set to "".
        if(m.endsWith("/")){
            int newsize = m.length() - 1;
            m = m.substring(0,newsize);
        }


        optionTitle1.set(m);
        return optionTitle1;
    }

    public void setOptionTitle(ObservableField<String> optionTitle) {
    }
}
