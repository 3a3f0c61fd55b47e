package com.intellij.sql.dialects;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Comparing;
import com.intellij.persistence.database.DatabaseConnectionInfo;
import com.intellij.persistence.database.psi.DbDataSourceElement;
import com.intellij.psi.PsiElement;
import com.intellij.sql.psi.SqlFile;
import com.intellij.util.PairConsumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helpers the dialects share.
 */
public class SqlDialectImplUtil {
  public static final Logger LOG = Logger.getInstance("com.intellij.sql.dialects.SqlDialectImplUtil");

  private SqlDialectImplUtil() {
  }

  /**
   * Whether the name is imported at the place. The provider offers the file's imports: a name with
   * the statement that imports it (it holds from that statement on, until the next such
   * statement), or with no statement for names that hold everywhere unless a statement before the
   * place imports another (such as the database of the file's data source). Names are compared
   * ignoring case.
   */
  public static boolean checkFileImports(@NotNull SqlFile file, @NotNull String qName, @Nullable PsiElement place,
                                         @NotNull PairConsumer<SqlFile, PairConsumer<String, PsiElement>> provider) {
    // Without a place, every import statement counts, as if the place were at the end of the file.
    final int placeOffset = place == null ? Integer.MAX_VALUE : place.getTextRange().getStartOffset();
    final List<String> global = new ArrayList<String>();
    // One-element arrays, so the anonymous consumer can update them.
    final String[] current = {null};
    final int[] currentOffset = {-1};
    provider.consume(file, new PairConsumer<String, PsiElement>() {
      public void consume(String name, PsiElement importPlace) {
        if (importPlace == null) {
          global.add(name);
          return;
        }
        int offset = importPlace.getTextRange().getStartOffset();
        // The closest statement before the place wins: imports at 10 and 40, place at 50, the one
        // at 40 counts. At equal offsets the first reported stays.
        if (offset < placeOffset && offset > currentOffset[0]) {
          currentOffset[0] = offset;
          current[0] = name;
        }
      }
    });
    // A statement in force decides alone; the global names are not consulted then.
    if (current[0] != null) return Comparing.strEqual(current[0], qName, false);
    for (String name : global) {
      if (Comparing.strEqual(name, qName, false)) return true;
    }
    return false;
  }

  /**
   * Whether a data source of the file with a URL of the given prefix connects as the user named
   * qName (the URL's user parameter, as in jdbc:postgresql://host/db?user=name); case is ignored.
   */
  public static boolean hasUserNameMatchingSchema(@NotNull SqlFile file, @NotNull String qName, @NotNull String urlPrefix) {
    for (DbDataSourceElement dataSource : SqlDataSourceMappings.getInstance(file.getProject()).getDataSources(file)) {
      // Only DatabaseConnectionInfo delegates have a URL.
      if (!(dataSource.getDelegate() instanceof DatabaseConnectionInfo)) continue;
      String url = ((DatabaseConnectionInfo)dataSource.getDelegate()).getUrl();
      // Only URLs with the given prefix and a query part are looked at.
      if (url == null || !url.startsWith(urlPrefix) || url.indexOf('?') < 0) continue;
      for (String param : url.substring(url.indexOf('?') + 1).split("&")) {
        if (param.startsWith("user=") && Comparing.strEqual(param.substring(5), qName, false)) return true;
      }
    }
    return false;
  }
}
