/*
 * Builds a titled, vertical group of mutually exclusive radio buttons, one per offered visibility
 * and each keyed by its AccessType name. Clicking a button fires the panel's state change, and the
 * getter and setter translate between those names and the selection.
 */
package com.intellij.lang.javascript.refactoring.ui;

import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.refactoring.JSVisibilityUtil;
import com.intellij.refactoring.ui.VisibilityPanelBase;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Radio buttons for the visibility of an ECMAScript 4 member. The value is an AccessType name.
 */
public class JSVisibilityPanel extends VisibilityPanelBase {
  /**
   * Insertion-ordered, so the map's order matches the buttons' top-to-bottom order.
   */
  private final Map<String, JRadioButton> myButtons = new LinkedHashMap<String, JRadioButton>();

  /**
   * Public and package-local are always added; protected and private are added only when their
   * flags are set.
   */
  public JSVisibilityPanel(boolean hasAsIs, boolean hasEscalate, boolean hasPrivate, boolean hasProtected) {
    setBorder(BorderFactory.createTitledBorder("Visibility"));
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    ButtonGroup group = new ButtonGroup();
    addButton(JSAttributeList.AccessType.PUBLIC.name(), "public", group);
    if (hasProtected) addButton(JSAttributeList.AccessType.PROTECTED.name(), "protected", group);
    // The package-local button is labelled with the keyword that getVisibilityKeyword gives,
    // "internal".
    addButton(JSAttributeList.AccessType.PACKAGE_LOCAL.name(), JSVisibilityUtil.getVisibilityKeyword(JSAttributeList.AccessType.PACKAGE_LOCAL), group);
    if (hasPrivate) addButton(JSAttributeList.AccessType.PRIVATE.name(), "private", group);
  }

  private void addButton(String value, String text, ButtonGroup group) {
    JRadioButton button = new JRadioButton(text);
    button.addActionListener(e -> fireStateChanged());
    group.add(button);
    add(button);
    myButtons.put(value, button);
  }

  public String getVisibility() {
    for (Map.Entry<String, JRadioButton> entry : myButtons.entrySet()) {
      if (entry.getValue().isSelected()) return entry.getKey();
    }
    // Null when no button is selected, as on a new panel.
    return null;
  }

  public void setVisibility(String visibility) {
    JRadioButton button = myButtons.get(visibility);
    // A name without a button, such as PRIVATE when hasPrivate was false, leaves the selection
    // unchanged.
    if (button != null) button.setSelected(true);
  }
}
