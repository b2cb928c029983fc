import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import processing.core.PApplet;

public class LibreOfficeDrawSVGtoAiSVG extends PApplet {

String svgFile, newFileName;

String fileExtension = ".svg";
String insertSuffix = "_ai.svg";

//read input file
BufferedReader reader;
String line;

//write output file
PrintWriter writer;

//SVG file contains the key string of below
String headerKey = "xml:space=" + PApplet.parseChar(34) + "preserve" + PApplet.parseChar(34) + ">";
/**
 * parseChar(34) is a double quote, so only lines with fill="none" on a path are copied.
 */
String pathKey   = "<path fill=" + PApplet.parseChar(34) + "none" + PApplet.parseChar(34);

public void setup(){
  
  titleText();
  // The dialog calls newThread with the chosen file, or with null on cancel, once it closes.
  selectInput("変換するSVGファイルを選択してください。", "newThread");
  
}

//convert SVG file
public void convertSVG() {
  
  //read input file
  reader = createReader (svgFile);
  
  //set the new file name including suffix
  newFileName = svgFile.substring(0, svgFile.length() - fileExtension.length()) + insertSuffix;
  
  //write output file
  writer = createWriter(newFileName);
  
  // Only a null line ends the loop; a read error also sets null, so the output still gets its
  // closing tag.
  while (true) {
    
    try{
      line = reader.readLine();
    }catch(IOException e) {
      e.printStackTrace();
      line = null;
    }
    
    if (line != null) {
      
      //transfer header
      if(line.contains(headerKey)){
        writer.println(line);
      }
      
      //transfer drawing data
      if(line.contains(pathKey)){
        writer.println(line);
      }
      
    }else{
      // Only header and path lines are copied, so the root's closing tag is written here.
      writer.println("</svg>");
      writer.flush();
      writer.close();
      try{
        reader.close();
      }catch(IOException e) {
        e.printStackTrace();
      }
      exit();
      break;
    }
  }
}

//handle the file chosen in the selection dialog
public void newThread(File selection) {
  
  if (selection == null) {
    println("Window was closed or the user hit cancel.");
  } else {
    svgFile = selection.getAbsolutePath();
    if(svgFile.endsWith(fileExtension)){
      println(svgFile);
      println("SVG file Selected");
      convertSVG();
    }else{
      println("Select SVG file");
      exit();
    }
  }
}

//main title
public void titleText() {
  
  //set background color
  background(190,220,240);
  
  //set text color and size
  textSize(40);
  fill(0,0,255);
  
  //set text
  text("Convert LibreOffice SVG", 50, 50);
  text("to AI style SVG", 230, 100);
  
  //set text color
  fill(255,0,0);
  
  //set text
  text("Select SVG File", 50, 150);
  
  // Holds setup for three seconds before the file dialog opens.
  delay(3000);
  
}

public void settings() {
  size(560, 180);
}

public static void main(String[] passedArgs) {
  // The first argument must be this class name for PApplet.main to start the sketch.
  String[] appletArgs = {"LibreOfficeDrawSVGtoAiSVG"};
  if (passedArgs != null) {
    PApplet.main(concat(appletArgs, passedArgs));
  } else {
    PApplet.main(appletArgs);
  }
}

}
