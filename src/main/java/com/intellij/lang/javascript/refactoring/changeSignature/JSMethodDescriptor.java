/*
 * Adapts a JSFunction to the platform MethodDescriptor used by the change-signature dialog. Name
 * and parameter count are read from the PSI on each call. getParameters builds a fresh list of
 * JSParameterInfo each time. Visibility is normalised for interface members and constructors, and
 * the can-change methods restrict what the dialog may edit for interface members, top-level
 * functions, getters and setters.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSParameter;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.util.JSUtils;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.refactoring.changeSignature.MethodDescriptor;

import java.util.ArrayList;
import java.util.List;

public class JSMethodDescriptor implements MethodDescriptor<JSParameterInfo> {
    private final JSFunction myMethod;
    /**
     * When true, isConstructor reports a constructor even if the function itself is not one.
     */
    private final boolean myForceConstructor;

    public JSMethodDescriptor(final JSFunction method, final boolean forceConstructor) {
        myMethod = method;
        myForceConstructor = forceConstructor;
    }

    public String getName() {
        // An anonymous function yields an empty name instead of null.
        return StringUtil.notNullize(myMethod.getName());
    }

    public List<JSParameterInfo> getParameters() {
        return getParameters(myMethod);
    }

    /**
     * Each entry keeps its position i as its old index, so the change can map reordered parameters
     * back to the originals.
     */
    public static List<JSParameterInfo> getParameters(final JSFunction method) {
        final ArrayList<JSParameterInfo> result = new ArrayList<JSParameterInfo>();
        final JSParameter[] parameters = method.getParameterList().getParameters();
        for (int i = 0; i < parameters.length; i++) {
          final JSParameter parameter = parameters[i];
          // A rest parameter gets the type text "...", and an untyped parameter gets an empty
          // string; otherwise the resolved type text is used.
          String typeString = parameter.isRest() ? "..." : parameter.getType() != null ? parameter.getType().getResolvedTypeText() : "";

          JSParameterInfo info = new JSParameterInfo(parameter.getName(), typeString, parameter.getInitializerText(), "", i);
          info.setDefaultValue("");
          result.add(info);
        }
        return result;
    }


    public int getParametersCount() {
      return myMethod.getParameterList().getParameters().length;
    }

    public String getVisibility() {
      JSAttributeList attributeList = myMethod.getAttributeList();
      // A function without an attribute list is treated as PACKAGE_LOCAL.
      JSAttributeList.AccessType accessType = attributeList != null ? attributeList.getAccessType() : JSAttributeList.AccessType.PACKAGE_LOCAL;

      // canChangeVisibility is false while a containing class exists only when that class is an
      // interface, so this branch handles interface members.
      if (!canChangeVisibility() && JSUtils.getMemberContainingClass(myMethod) != null &&
          accessType != JSAttributeList.AccessType.PUBLIC) {
        /* interface members are always public */
        accessType = JSAttributeList.AccessType.PUBLIC;
      } else if (myMethod.isConstructor() && accessType != JSAttributeList.AccessType.PUBLIC && accessType != JSAttributeList.AccessType.PACKAGE_LOCAL) {
        accessType = JSAttributeList.AccessType.PUBLIC;
      }

      // Returns the enum constant name, such as "PUBLIC" or "PACKAGE_LOCAL".
      return accessType.name();
    }

    public boolean isConstructor() {
        return myForceConstructor || myMethod.isConstructor();
    }

    public JSFunction getMethod() {
        return myMethod;
    }

    public boolean canChangeVisibility() {
      final JSClass clazz = JSUtils.getMemberContainingClass(myMethod);
      // Top-level functions, which have no containing class, and interface members both return
      // false.
      return clazz != null && !clazz.isInterface();
    }

    public boolean canChangeParameters() {
        // Getters keep their parameter list fixed; setters likewise keep their return type fixed.
        return !myMethod.isGetProperty();
    }

    public boolean canChangeReturnType() {
        return !myMethod.isSetProperty();
    }
}
