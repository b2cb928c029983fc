/*
 * tests hand the sketch's newThread a file, as a file dialog would, and check what it writes
 * beside that file and how often it calls exit(). An svg drawing must yield name_ai.svg holding
 * only its root tag, unfilled paths and closing tag, while null or a non-svg name writes nothing.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibreOfficeDrawSVGtoAiSVGTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  //the sketch as the dialog calls it, with exit() counted instead of ending the jvm
  static class Sketch extends LibreOfficeDrawSVGtoAiSVG {
    int exits;

    Sketch() {
      sketchPath();
    }

    @Override
    public void exit() {
      // counted so tests can assert how often the sketch would have quit.
      exits++;
    }
  }

  @Test
  public void convertsUnfilledPathsOfLibreOfficeDrawSvg() throws Exception {
    String root = "<svg width=\"21cm\" height=\"29.7cm\" xml:space=\"preserve\">";
    String path1 = "  <path fill=\"none\" stroke=\"rgb(52,101,164)\" d=\"M 1000,1000 L 5000,3000\"/>";
    String path2 = "  <path fill=\"none\" d=\"M 2000,4000 L 6000,4000\"/>";
    File svg = folder.newFile("drawing.svg");
    Files.write(svg.toPath(), List.of(
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
        "<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.1//EN\" \"svg11.dtd\">",
        root,
        " <defs><rect width=\"21000\" height=\"29700\"/></defs>",
        " <g>",
        "  <path fill=\"rgb(114,159,207)\" d=\"M 3000,3000 L 4000,4000 Z\"/>",
        path1,
        " </g><g>",
        path2,
        "  <text><tspan>label</tspan></text>",
        " </g>",
        "</svg>"));
    Sketch sketch = new Sketch();

    sketch.newThread(svg);

    List<String> out = Files.readAllLines(new File(folder.getRoot(), "drawing_ai.svg").toPath());
    // the declaration, doctype, defs, group tags, the filled path and the text all drop out, and
    // kept lines keep their indentation.
    assertEquals(List.of(root, path1, path2, "</svg>"), out);
    assertEquals(1, sketch.exits);
  }

  @Test
  public void refusesCancelAndFilesThatAreNoSvg() throws Exception {
    Sketch sketch = new Sketch();
    sketch.newThread(null);
    // null stands for a cancelled dialog and must not quit.
    assertEquals(0, sketch.exits);

    sketch.newThread(folder.newFile("notes.txt"));
    sketch.newThread(folder.newFile("notes.svg.txt"));
    assertEquals(2, sketch.exits);
    // only the two input files remain, so neither run wrote output.
    assertEquals(2, folder.getRoot().list().length);
  }
}
