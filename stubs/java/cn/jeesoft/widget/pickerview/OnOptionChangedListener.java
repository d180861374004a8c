/*
 * Stand-in for cn.jeesoft.widget.pickerview.OnOptionChangedListener (jeesoft CharacterPickerView,
 * not served by a registry): told the selected index of each picker column.
 */
package cn.jeesoft.widget.pickerview;

public interface OnOptionChangedListener {
    void onOptionChanged(int option1, int option2, int option3);
}
