import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.game.GameCanvas;

public final class M extends GameCanvas implements Runnable{

    private static Command clicked;
    private static int inform;
    private static String support_muz;
    private static String lang;

    /**
     * Shows the numbered items of bufer as a list and sends the chosen item's text back under the
     * message number from NumMsg.
     */
    private static void showlistmsg(String bufer) throws Exception {
      Command MsgYes = new Command("", Command.SCREEN, 1);
      Command MsgNo = new Command("", Command.SCREEN, 1);
      Command MsgClose = new Command("", Command.SCREEN, 1);
      String numMsg = new String();
      numMsg = parsetext(bufer,"<NumMsg>", "</NumMsg>");
      numMsg = new String(numMsg);
      String ListKil = parsetext(bufer,"<ListKil>","</ListKil>");
      ListKil = new String(ListKil);
      // An empty or absent ListKil becomes "0", so parseInt gets a number and the loop below adds
      // nothing.
      if (ListKil.compareTo("")==0)
        ListKil=String.valueOf('0');
      String mask1 = new String("");
      FW.F=new Form(new String());
      FW.F.setCommandListener(FW.fw);
      Display.getDisplay(FW.fw).setCurrent(FW.F);
      FW.CD=FW.F;
      if (lang.compareTo("RU")==0) {
        FW.L = new List("Входящее сообщение  с выбором", javax.microedition.lcdui.List.IMPLICIT);
        Display.getDisplay(FW.fw).setCurrent(FW.L);
        FW.CD=FW.L;
        FW.L.setCommandListener(FW.fw);
        MsgYes = new Command("Так", Command.OK, 1);
        MsgClose  = new Command("Выход", Command.CANCEL, 1);
      }
      else {
        FW.L = new List("Incoming message with a choice", javax.microedition.lcdui.List.IMPLICIT);
        Display.getDisplay(FW.fw).setCurrent(FW.L);
        FW.CD=FW.L;
        FW.L.setCommandListener(FW.fw);
        MsgYes = new Command("Yes", Command.OK, 1);
        MsgClose  = new Command("Close", Command.CANCEL, 1);
      }
      for (int i = 1; i<=S.parseInt(ListKil); i++) {
        String p = parsetext(bufer,"<#"+i+">","</#"+i+">");
        p = new String(p);
        if (p.compareTo("")!=0) {
          inform=FW.L.append(p, Image.createImage("/MENU.png"));
          // Empty items are skipped, so list indexes drift from item numbers; mask1 maps them
          // back. Items #1 empty and #2 "A" give "<0>2</0>".
          mask1=mask1+(new StringBuffer().append('<').append(inform).append('>').append(i).append("</").append(inform).append('>').toString());
        }
      }
      // With no list entries, no commands are added and the method returns without waiting for a
      // click.
      if (!(mask1.compareTo("")==0)) {
        FW.CD.addCommand(MsgYes);
        FW.CD.addCommand(MsgClose);
        // Only support_muz equal to "1" plays the sound; any other value vibrates for 2000 ms.
        if (support_muz.compareTo(String.valueOf('1'))!=0)
          Lib_vibra.vibrate(2000);
        else {
          // A thread joining itself never returns, so after destroyApp this thread stops here.
          if (P.a("/MSG.mid","audio/midi")==0) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
          }
          if (P.a(-1)==0) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
          }
          if (P.a()==0) {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
          }
          Thread.sleep(2000);
          P.b();
        }
        // Polls FW.LC every 100 ms and clears it, so one command is taken only once.
        while (true) {
          Thread.sleep(100);
          clicked = FW.LC;
          FW.LC=null;
          if (clicked != null)
            break;
        }
        inform=FW.L.getSelectedIndex();
        // Turns the selected list index back into the item number recorded in mask1.
        String chosen = parsetext(mask1,'<'+Integer.toString(inform)+'>',"</"+Integer.toString(inform)+'>');
        String number = new String(chosen);
        String Result = parsetext(bufer,new StringBuffer().append("<#").append(number).append('>').toString(),new StringBuffer().append("</#").append(number).append('>').toString());
        Result = new String(Result);
        // The commands are new objects on every call, so only this call's Yes matches by identity.
        if (clicked==MsgYes) {
          String otvet=new StringBuffer().append("<Poz>").append(numMsg).append("</Poz>").append("<CreateCommentMsg>").append(Result).append("</CreateCommentMsg>").toString();
          otvet = new String(otvet);
          writedatafromport(otvet);
        }
      }
    }
    /**
     * Shows Text with Yes and No and always replies with YES or NO under the message number.
     */
    private static void showchoicemsg(String bufer) throws Exception {
      Command MsgYes = new Command("", Command.SCREEN, 1);
      Command MsgNo = new Command("", Command.SCREEN, 1);
      Command MsgClose = new Command("", Command.SCREEN, 1);
      String numMsg = new String();
      String Text = parsetext(bufer,"<Text>", "</Text>");
      Text = new String(Text);
      numMsg = parsetext(bufer,"<NumMsg>", "</NumMsg>");
      numMsg = new String(numMsg);
      FW.F=new Form(new String());
      FW.F.setCommandListener(FW.fw);
      Display.getDisplay(FW.fw).setCurrent(FW.F);
      FW.CD=FW.F;
      if (lang.compareTo("RU")!=0) {
        Image img=Image.createImage("/CLIENT.png");
        FW.F.append(img);
        String ch = new StringBuffer().append("Incoming message with a choice").append('\r').toString();
        ch=new StringBuffer().append(ch).append('\n').toString();
        FW.F.append(ch);
        ch =new StringBuffer().append("  ").append('\r').toString();
        ch=new StringBuffer().append(ch).append('\n').toString();
        FW.F.append(ch);
        FW.F.append(Text);
        MsgYes = new Command("Yes", Command.OK, 1);
        MsgNo = new Command("No", Command.CANCEL, 1);
      }
      else {
        Image img=Image.createImage("/CLIENT.png");
        FW.F.append(img);
        String ch = new StringBuffer().append("Входящее сообщение  с выбором").append('\r').toString();
        ch=new StringBuffer().append(ch).append('\n').toString();
        FW.F.append(ch);
        ch = new StringBuffer().append("  ").append('\r').toString();
        ch=new StringBuffer().append(ch).append('\n').toString();
        FW.F.append(ch);
        FW.F.append(Text);
        MsgYes = new Command("Так", Command.OK, 1);
        MsgNo  = new Command("Нет", Command.CANCEL, 1);
      }
      FW.CD.addCommand(MsgYes);
      FW.CD.addCommand(MsgNo);
      // The form is shown again after the commands are added, which keeps it current.
      Display.getDisplay(FW.fw).setCurrent(FW.F);
      FW.CD=FW.F;
      if (support_muz.compareTo(String.valueOf('1'))!=0)
        Lib_vibra.vibrate(2000);
      else {
        if (P.a("/MSG.mid","audio/midi")==0) {
          FW.fw.destroyApp(true);
          Thread.currentThread().join();
          Thread.sleep(1000);
        }
        if (P.a(-1)==0) {
          FW.fw.destroyApp(true);
          Thread.currentThread().join();
          Thread.sleep(1000);
        }
        if (P.a()==0) {
          FW.fw.destroyApp(true);
          Thread.currentThread().join();
          Thread.sleep(1000);
        }
        Thread.sleep(2000);
        P.b();
      }
      while (true) {
        Thread.sleep(100);
        clicked = FW.LC;
        FW.LC=null;
        if (clicked != null)
          break;
      }
      if (clicked==MsgYes) {
        String Msg = new StringBuffer().append("<Poz>").append(numMsg).append("</Poz>").append("<CreateCommentMsg>").append("YES").append("</CreateCommentMsg>").toString();
        Msg = new String(Msg);
        writedatafromport(Msg);
      }
      else {
        String Msg = new StringBuffer().append("<Poz>").append(numMsg).append("</Poz>").append("<CreateCommentMsg>").append("NO").append("</CreateCommentMsg>").toString();
        Msg = new String(Msg);
        writedatafromport(Msg);

      }
    }

    /**
     * Returns 0 when writing "+" gives 0, after showing the lost-connection message, otherwise -1.
     */
    private static int testconnect( ) throws Exception {
      // Проверяем соединение отправкой '+'.
      String bufer="+";
      bufer=new String(bufer);
      int not_errors = 0;
      Command ok = new Command("", Command.SCREEN, 1);
      if (writedatafromport(bufer) ==0) {
          if (lang.compareTo("RU")!=0)
            showmsg("<Msg><Text>Lost connection</Text></Msg>");
          else
           showmsg("<Msg><Text>Пропало соединение</Text></Msg>");
       }
       else
          not_errors=-1;
       return not_errors;
    }

}
