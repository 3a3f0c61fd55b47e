// Stand-in for the host editor's data source manager: when the project opens it reads the project's JDBC data
// sources from dataSources.xml in the folder of the component states (StateStorage), one
// <dataSource name="..." url="..."/> element each, and adds each to DbPsiFacade. It opens no connection, so its
// data sources list no tables or procedures.
package com.intellij.idea;

import com.intellij.openapi.components.ProjectComponent;
import com.intellij.openapi.project.Project;
import com.intellij.persistence.database.DatabaseConnectionInfo;
import com.intellij.persistence.database.DatabaseProcedureInfo;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.persistence.database.psi.DbPsiFacade;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.util.List;

public class DataSourceManager implements ProjectComponent {
  private final Project myProject;

  public DataSourceManager(Project project) {
    myProject = project;
  }

  public void projectOpened() {
    File file = new File(StateStorage.stateDirectory(myProject), "dataSources.xml");
    if (!file.isFile()) return;
    try {
      NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("dataSource");
      for (int i = 0; i < elements.getLength(); i++) {
        Element element = (Element)elements.item(i);
        DbPsiFacade.getInstance(myProject).addDataSource(new JdbcDataSource(element.getAttribute("name"), element.getAttribute("url")));
      }
    }
    catch (Exception e) {
      throw new RuntimeException("cannot read " + file, e);
    }
  }

  private static class JdbcDataSource implements DatabaseConnectionInfo {
    private final String myName;
    private final String myUrl;

    JdbcDataSource(String name, String url) {
      myName = name;
      myUrl = url;
    }

    public String getUrl() {
      return myUrl;
    }

    public String getName() {
      return myName;
    }

    public String getUniqueId() {
      return myName;
    }

    public String getDatabaseProductName() {
      return null;
    }

    public String getDatabaseProductVersion() {
      return null;
    }

    public List<DatabaseTableLongInfo> getTables() {
      return List.of();
    }

    public List<DatabaseProcedureInfo> getProcedures() {
      return List.of();
    }
  }
}
