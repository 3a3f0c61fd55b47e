// Stand-in for the host's XBreakpoint: a breakpoint of a type with its properties, suspend policy and
// the presentation (icon, error message) its debugger gave it.
package com.intellij.xdebugger.breakpoints;

import com.intellij.xdebugger.XSourcePosition;

import javax.swing.Icon;

/**
 * A breakpoint that holds its type and properties, a suspend policy that starts at ALL, and the
 * icon and error message that setPresentation sets.
 */
public class XBreakpoint<P extends XBreakpointProperties> {
  private final XBreakpointType<?, P> myType;
  private final P myProperties;
  private SuspendPolicy mySuspendPolicy = SuspendPolicy.ALL;
  private Icon myIcon;
  private String myErrorMessage;

  public XBreakpoint(XBreakpointType<?, P> type, P properties) {
    myType = type;
    myProperties = properties;
  }

  public XBreakpointType<?, P> getType() {
    return myType;
  }

  public P getProperties() {
    return myProperties;
  }

  public XSourcePosition getSourcePosition() {
    return null;
  }

  public SuspendPolicy getSuspendPolicy() {
    return mySuspendPolicy;
  }

  public void setSuspendPolicy(SuspendPolicy suspendPolicy) {
    mySuspendPolicy = suspendPolicy;
  }

  public Icon getIcon() {
    return myIcon;
  }

  public String getErrorMessage() {
    return myErrorMessage;
  }

  public void setPresentation(Icon icon, String errorMessage) {
    myIcon = icon;
    myErrorMessage = errorMessage;
  }

  @Override
  public String toString() {
    return myType.getTitle() + (myProperties != null ? " " + myProperties : "");
  }
}
