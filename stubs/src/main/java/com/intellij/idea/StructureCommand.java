// Stand-in for the host's structure view: `structure FILE` asks the factory registered for the file's
// language for its builder and prints the model's tree, one element per line, indented by depth.
package com.intellij.idea;

import com.intellij.ide.structureView.StructureViewBuilder;
import com.intellij.ide.structureView.StructureViewModel;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.TreeBasedStructureViewBuilder;
import com.intellij.ide.util.treeView.smartTree.TreeElement;
import com.intellij.lang.LanguageStructureViewBuilder;
import com.intellij.lang.PsiStructureViewFactory;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

import java.io.PrintStream;
import java.util.List;

public class StructureCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) throws Exception {
    PsiFile file = ParseCommand.open(project, args, 1, "structure FILE [LANGUAGE]", out);
    if (file == null) return;
    PsiStructureViewFactory factory = LanguageStructureViewBuilder.INSTANCE.forLanguage(file.getLanguage());
    StructureViewBuilder builder = factory == null ? null : factory.getStructureViewBuilder(file);
    if (!(builder instanceof TreeBasedStructureViewBuilder)) {
      out.println("no structure view for " + args.get(0));
      return;
    }
    TreeBasedStructureViewBuilder treeBuilder = (TreeBasedStructureViewBuilder)builder;
    StructureViewModel model = treeBuilder.createStructureViewModel();
    if (treeBuilder.isRootNodeShown()) {
      print(model, model.getRoot(), 0, out);
    }
    else {
      for (TreeElement child : model.getRoot().getChildren()) print(model, child, 0, out);
    }
  }

  private static void print(StructureViewModel model, TreeElement element, int depth, PrintStream out) {
    ItemPresentation presentation = element.getPresentation();
    String text = presentation == null ? String.valueOf(element) : presentation.getPresentableText();
    String location = presentation == null ? null : presentation.getLocationString();
    out.println("  ".repeat(depth) + text + (location == null ? "" : " (" + location + ")"));
    // The view does not expand a node the model shows as a leaf.
    if (model instanceof StructureViewModel.ElementInfoProvider && element instanceof StructureViewTreeElement &&
        ((StructureViewModel.ElementInfoProvider)model).isAlwaysLeaf((StructureViewTreeElement)element)) {
      return;
    }
    // Children are printed in the model's own order, with none of the model's sorters, groupers or
    // filters applied, unlike the host's view, which applies those that are turned on.
    for (TreeElement child : element.getChildren()) print(model, child, depth + 1, out);
  }
}
