// Stand-in for the host editor's plug-in descriptor loading: reads META-INF/plugin.xml from the class path
// (project components, extensions by extension point name) and creates extension instances.
package com.intellij.idea;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginXml {
  private static PluginXml ourInstance;
  private final List<Extension> myExtensions = new ArrayList<>();
  private final List<Component> myProjectComponents = new ArrayList<>();

  public static synchronized PluginXml getInstance() {
    if (ourInstance == null) ourInstance = load("META-INF/plugin.xml");
    return ourInstance;
  }

  public static PluginXml load(String resource) {
    PluginXml xml = new PluginXml();
    try (InputStream in = PluginXml.class.getClassLoader().getResourceAsStream(resource)) {
      if (in == null) return xml;
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      for (Element section : children(document.getDocumentElement())) {
        switch (section.getTagName()) {
          case "extensions":
            // Only defaultExtensionNs gives the extension point namespace here, so an extensions
            // section that names its namespace with an xmlns attribute instead, as the host editor
            // also accepts, yields bare tag names as extension point names.
            String ns = section.getAttribute("defaultExtensionNs");
            for (Element e : children(section)) {
              xml.myExtensions.add(new Extension(ns.isEmpty() ? e.getTagName() : ns + "." + e.getTagName(), e));
            }
            break;
          case "project-components":
            for (Element e : children(section)) xml.myProjectComponents.add(new Component(e));
            break;
          // Other sections, such as actions, depends or application-components, are skipped here,
          // though the host editor reads them.
          default:
        }
      }
    }
    catch (Exception e) {
      throw new RuntimeException("cannot read " + resource, e);
    }
    return xml;
  }

  private static List<Element> children(Element parent) {
    List<Element> result = new ArrayList<>();
    NodeList nodes = parent.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      if (nodes.item(i) instanceof Element) result.add((Element)nodes.item(i));
    }
    return result;
  }

  private static String childText(Element parent, String tag) {
    for (Element e : children(parent)) {
      if (e.getTagName().equals(tag)) return e.getTextContent().trim();
    }
    return null;
  }

  public List<Extension> getExtensions(String epName) {
    List<Extension> result = new ArrayList<>();
    for (Extension extension : myExtensions) {
      if (extension.getEpName().equals(epName)) result.add(extension);
    }
    return result;
  }

  /** The instance of the extension of the point whose language attribute is the language's id. */
  public Object findLanguageExtension(String epName, String languageId) {
    // Only an exact language id matches in this stub; the host editor's language extensions also
    // fall back to the language's base languages.
    for (Extension extension : getExtensions(epName)) {
      if (languageId.equals(extension.getAttribute("language"))) return extension.getInstance();
    }
    return null;
  }

  public List<Component> getProjectComponents() {
    return myProjectComponents;
  }

  public static class Extension {
    private final String myEpName;
    private final Map<String, String> myAttributes = new LinkedHashMap<>();
    private Object myInstance;

    Extension(String epName, Element element) {
      myEpName = epName;
      NamedNodeMap attributes = element.getAttributes();
      for (int i = 0; i < attributes.getLength(); i++) {
        Node attribute = attributes.item(i);
        myAttributes.put(attribute.getNodeName(), attribute.getNodeValue());
      }
    }

    public String getEpName() {
      return myEpName;
    }

    public String getAttribute(String name) {
      return myAttributes.get(name);
    }

    public String getImplementationClass() {
      for (String name : new String[]{"implementationClass", "implementation"}) {
        if (myAttributes.containsKey(name)) return myAttributes.get(name);
      }
      return null;
    }

    /** One instance per registration, made with the no-argument constructor. */
    public synchronized Object getInstance() {
      if (myInstance == null) {
        try {
          myInstance = Class.forName(getImplementationClass()).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e) {
          throw new RuntimeException("cannot create extension " + getImplementationClass() + " of " + myEpName, e);
        }
      }
      return myInstance;
    }
  }

  public static class Component {
    public final String implementationClass;
    public final String interfaceClass;

    Component(Element element) {
      implementationClass = childText(element, "implementation-class");
      interfaceClass = childText(element, "interface-class");
    }
  }
}
