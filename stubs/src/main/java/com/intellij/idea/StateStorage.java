// Stand-in for the host's storage of persistent component states: a state object (public fields of strings,
// arrays and nested state objects) written as XML and read back; project components' states
// are kept in the project's .editor directory between runs.
package com.intellij.idea;

import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.project.Project;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class StateStorage {
  private static final Map<Object, String> ourInitialStates = Collections.synchronizedMap(new WeakHashMap<>());

  /** Gives each persistent project component the state saved in the project's .editor/COMPONENT.xml, if any. */
  static void loadComponentStates(HostProject project) throws Exception {
    for (Object component : project.getComponents()) {
      if (!(component instanceof PersistentStateComponent)) continue;
      Object initial = ((PersistentStateComponent<?>)component).getState();
      if (initial != null) ourInitialStates.put(component, save(initial));
      File file = stateFile(project, component);
      if (!file.isFile()) continue;
      Object state = load(Files.readString(file.toPath()), stateClass(component.getClass()));
      //noinspection unchecked
      ((PersistentStateComponent<Object>)component).loadState(state);
    }
  }

  /** Writes each persistent project component's state to .editor/COMPONENT.xml (no new file for a state as it was created). */
  static void saveComponentStates(HostProject project) {
    for (Object component : project.getComponents()) {
      if (!(component instanceof PersistentStateComponent)) continue;
      try {
        Object state = ((PersistentStateComponent<?>)component).getState();
        if (state == null) continue;
        String xml = save(state);
        File file = stateFile(project, component);
        if (!file.exists() && xml.equals(ourInitialStates.get(component))) continue;
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), xml);
      }
      catch (Exception e) {
        System.err.println("cannot save the state of " + component + ": " + e);
      }
    }
  }

  private static File stateFile(Project project, Object component) {
    // The file is named after the component's simple class name here, whereas the host editor
    // takes the component name and storage file from the component's @State annotation.
    return new File(stateDirectory(project), component.getClass().getSimpleName() + ".xml");
  }

  /** The folder where the project's component states are kept. */
  public static File stateDirectory(Project project) {
    // The host editor keeps project component state under the project's .idea folder, not .editor.
    return new File(project.getBasePath(), ".editor");
  }

  private static Class<?> stateClass(Class<?> componentClass) {
    for (Class<?> c = componentClass; c != null; c = c.getSuperclass()) {
      for (Type type : c.getGenericInterfaces()) {
        if (type instanceof ParameterizedType && ((ParameterizedType)type).getRawType() == PersistentStateComponent.class) {
          return (Class<?>)((ParameterizedType)type).getActualTypeArguments()[0];
        }
      }
    }
    throw new IllegalArgumentException("no state class of " + componentClass);
  }

  public static String save(Object state) throws Exception {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // The root element is named after the state class and each field becomes a child element
    // holding its value as text, unlike the host's format of a component element with option name
    // and value attributes.
    document.appendChild(write(document, state.getClass().getSimpleName(), state));
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    StringWriter writer = new StringWriter();
    transformer.transform(new DOMSource(document), new StreamResult(writer));
    return writer.toString().trim();
  }

  public static <T> T load(String xml, Class<T> stateClass) throws Exception {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    return stateClass.cast(read(document.getDocumentElement(), stateClass));
  }

  private static Element write(Document document, String tag, Object value) throws IllegalAccessException {
    Element element = document.createElement(tag);
    if (value == null) {
      element.setAttribute("null", "true");
    }
    else if (value.getClass().isArray()) {
      for (int i = 0; i < Array.getLength(value); i++) element.appendChild(write(document, "item", Array.get(value, i)));
    }
    else if (value instanceof String) {
      element.setTextContent(String.valueOf(value));
    }
    else {
      // Only public instance fields are written here; the host's serializer also handles bean
      // properties with getters and setters, as well as primitive, collection and map values.
      for (Field field : value.getClass().getFields()) {
        if (Modifier.isStatic(field.getModifiers())) continue;
        element.appendChild(write(document, field.getName(), field.get(value)));
      }
    }
    return element;
  }

  private static Object read(Element element, Class<?> type) throws Exception {
    if ("true".equals(element.getAttribute("null"))) return null;
    if (type.isArray()) {
      List<Object> items = new ArrayList<>();
      for (Element child : children(element)) items.add(read(child, type.getComponentType()));
      Object array = Array.newInstance(type.getComponentType(), items.size());
      for (int i = 0; i < items.size(); i++) Array.set(array, i, items.get(i));
      return array;
    }
    if (type == String.class) return element.getTextContent();
    Object value = type.getDeclaredConstructor().newInstance();
    for (Element child : children(element)) {
      Field field = type.getField(child.getTagName());
      field.set(value, read(child, field.getType()));
    }
    return value;
  }

  private static List<Element> children(Element parent) {
    List<Element> result = new ArrayList<>();
    for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element) result.add((Element)node);
    }
    return result;
  }
}
