/*
 * Builds a set of radio buttons from a list, adds them as one group to an arrangement, and reads
 * back the text of the checked button. CreateRadioButtons replaces the held group with a new one
 * and styles each button with the stored text size and color, so TextSize and TextColor must be
 * set before it runs to affect those buttons. Orientation looks up a group by id across the whole
 * form. GetChecked and RemoveAll act only on the group created most recently.
 */
package com.calsanix.RadioButtons;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.util.YailList;

@DesignerComponent(version = RadioButtons.VERSION,
        description = "Join Vendor Community at <a href=\"http://community.vendor.example\" target=\"ab\">http://community.vendor.example</a> <p>RadioButton allows you to create multiple RadioButtons using only 1-block. You can set orientation to Vertical or Horizontal.",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "http://www.vendor.example/extensions/icons/extensionIcon.png")
@SimpleObject(external = true)


public class RadioButtons extends AndroidNonvisibleComponent implements
        Component {

    // Class parameters
    public static final int VERSION = 1;
    /**
     * Kept from the constructor; Orientation uses its form to look up groups by id.
     */
    private ComponentContainer container;
    /**
     * Holds the lowercased, trimmed string last passed to the Orientation block, which the getter
     * returns.
     */
    private String orientation = "portrait";
    private int color = 0;
    /**
     * Copied into each button only when it is created, so later changes leave existing buttons as
     * they are.
     */
    private float fontSize  = 14.0f;
    private int textColor;

    YailList listItems = new YailList();
    private int rgId;
    private String rgOrientation;

    /**
     * Starts as an empty group so that GetChecked and RemoveAll have a group to act on before any
     * CreateRadioButtons call.
     */
    private RadioGroup radioGroup ;


    // Constructor
    public RadioButtons(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        Log.d("CDK", "RadioButton");
        radioGroup = new RadioGroup(container.$context());
        // Sets the same defaults the designer properties declare: 14.0 and opaque black.
        TextSize(14.0f);
        TextColor(Color.BLACK);

    }


    @SimpleFunction(description = "Creates RadioButtons in either Vertical (default) or Horizontal mode. Do not invoke more than once! You can invoke RemoveAll, then call this block again")
    public void CreateRadioButtons(int id, HVArrangement container, String orientation, YailList listItems){
        // Matching ignores case and surrounding spaces, so " Horizontal " gives a horizontal
        // group; any other value falls back to vertical.
        String newOrientation = orientation.toLowerCase().trim();
        this.listItems = listItems;
        rgId = id;
        // Each call builds a new group and replaces the field, so earlier groups stay on screen
        // but GetChecked and RemoveAll no longer reach them.
        radioGroup = new RadioGroup(container.$context());
        // This id is what Orientation later passes to findViewById on the form.
        radioGroup.setId(id);
        RadioButton rb[] = new RadioButton[listItems.size()];
        if(newOrientation.equals("vertical")){
            radioGroup.setOrientation(RadioGroup.VERTICAL);
        } else if (newOrientation.equals("horizontal")) {
            radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        } else {
            radioGroup.setOrientation(RadioGroup.VERTICAL);
        }

        for(int i = 0 ; i< listItems.size(); i++){
            rb[i]  = new RadioButton(container.$context());
            rb[i].setText(listItems.getString(i));
            // The tint on the button circle is fixed here and no property changes it.
            rb[i].setButtonTintList(ColorStateList.valueOf(0xFF82CCC4));
            rb[i].setTextSize(fontSize);
            rb[i].setTextColor(TextColor());
            // An empty list still adds a group, but one with no buttons.
            radioGroup.addView(rb[i]);
        }
        // The group wraps its width and fills its parent's height.
        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ((ViewGroup)(container.getView())).addView(radioGroup, params);
    }

    @DesignerProperty(defaultValue = "Vertical",  editorType = "string")
    @SimpleFunction(description = "Orientation of RadioButtons. Vertical or Horizontal")
    public void Orientation(int id, String orientation) {
        String neworientation = orientation.toLowerCase().trim();
        int orientationId;
        if(neworientation.equals("vertical")){
            orientationId =  RadioGroup.VERTICAL;
        } else if (neworientation.equals("horizontal")) {
            orientationId = RadioGroup.HORIZONTAL;
        } else {
            orientationId = RadioGroup.VERTICAL;
        }
        // Because the search covers the whole form, the stored string changes even when the id
        // names no group, and then no view is touched.
        View view = container.$form().findViewById(id);
        this.orientation = neworientation;
        if (view instanceof RadioGroup) {
            ((RadioGroup) view).setOrientation(orientationId);
        }
    }

    @SimpleProperty(description = "Gets the the Orientation type")
    public String Orientation( ){
        return  orientation;
    }

    @SimpleFunction(description = "Returns the text of the checked RadioButton")
    public String GetChecked(){
        int selectedId = radioGroup.getCheckedRadioButtonId();
        View view;
        // The string "-1" stands for no checked button; a button's own text could also read "-1".
        if (selectedId == View.NO_ID) return  "-1";
        else {
            // Looked up in the latest group: elsewhere in the form another view, such as a group,
            // may have the same id.
            view = radioGroup.findViewById(selectedId);
        }
        // This is null when the checked id names no button of the latest group.
        if (view == null) return "-1";
        return  ((RadioButton)view).getText().toString();

    }

    @DesignerProperty(editorType = "non_negative_float", defaultValue = "14.0")
    @SimpleProperty
    public void TextSize(float size){
        fontSize = size;
    }

    @SimpleProperty(category = PropertyCategory.APPEARANCE)
    public float TextSize() {
        return fontSize;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "color", defaultValue = "&HFF000000")
    public void TextColor(int argb) {
        textColor = argb;
    }

    /**
     * @return  the text color for this component
     */
    @SimpleProperty
    public int TextColor() {
        return textColor;
    }


    @SimpleFunction(description = "Removes all RadioButtons")
    public void RemoveAll(){
        if(radioGroup == null) return;
        // Only the buttons are removed and the empty group stays in its arrangement, so GetChecked
        // returns "-1" until new buttons are created.
        radioGroup.removeAllViews();
    }

}
