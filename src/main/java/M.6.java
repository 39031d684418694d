import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Besides being a game canvas, this class keeps the static state that the record detail screen
 * shares between building the form and handling the chosen command.
 */
public final class M extends GameCanvas
  implements Runnable
{
  /**
   * Holds the result of Lib_m2.platform_request when a link is opened.
   */
  private static int inform;
  /**
   * Any value other than exactly "RU" selects the English strings.
   */
  private static String lang;
  /**
   * Set by FS.Lj when the comment field is added, and read back through FS.ja when the comment is
   * sent.
   */
  private static int textfield_id;

  /**
   * Shows one record, given as a tagged string, on a new Form and blocks until the user picks a
   * command. The loop runs again only when a blank comment is submitted. Back, a sent comment and
   * a failed send all end the loop, and a link ends the app. Sleeps and image loading can throw.
   */
  private static void showformdetaildata(String data)
    throws Exception
  {
    Command commentCommand = null;
    Command linkCommand = null;
    int again;

    do
    {
      // A fresh Form on each pass keeps a repeat from stacking items and commands onto the
      // previous form.
      FW.F = new Form(new String());
      FW.F.setCommandListener(FW.fw);
      Display.getDisplay(FW.fw).setCurrent(FW.F);
      // FW.CD must point at the new form before any addCommand call below, or the commands would
      // land on whatever was shown before.
      FW.CD = FW.F;
      String parsed = parsetext(data, "<S>", "</S>");
      String type = new String(parsed);
      parsed = parsetext(data, "<K>", "</K>");
      String commentable = new String(parsed);
      parsed = parsetext(data, "<N>", "</N>");
      String name = new String(parsed);
      parsed = parsetext(data, "<P>", "</P>");
      String body = new String(parsed);
      parsed = parsetext(data, "<Kil>", "</Kil>");
      String quantity = new String(parsed);
      parsed = parsetext(data, "<C>", "</C>");
      String price = new String(parsed);
      parsed = parsetext(data, "<V>", "</V>");
      String currency = new String(parsed);
      parsed = parsetext(data, "<IMG>", "</IMG>");
      String imageData = new String(parsed);
      String line;
      Image icon;
      Command backCommand;
      // Flags in this method use -1 for true and 0 for false. The record is commentable only when
      // the <K> content is exactly "+".
      int flag = commentable.compareTo(String.valueOf('+')) == 0 ? -1 : 0;
      if (flag != 0)
      {
        if (lang.compareTo("RU") == 0)
          flag = -1;
        else
          flag = 0;
        if (flag != 0)
        {
          // Command type 2 is BACK and type 1 is SCREEN in MIDP, so Back maps to the device's back
          // key.
          backCommand = new Command("Назад", 2, 1);
          commentCommand = new Command("Комментарий создать", 1, 1);
        }
        else
        {
          backCommand = new Command("Back", 2, 1);
          commentCommand = new Command("Comment create", 1, 1);
        }
        FW.CD.addCommand(backCommand);
        FW.CD.addCommand(commentCommand);
        icon = Image.createImage("/COMMENT.png");
        FW.F.append(icon);
        if (lang.compareTo("RU") == 0)
        {
          // The comment field is limited to 1000 characters.
          textfield_id = FS.Lj("Текст комментария", "", 1000, 0);
          line = "В случаи командного комментария (для дальнейшего использования программой сервера) читайте снизу описание команд" + '\r';

          // Every appended text item ends in CR LF so the next item starts on its own line. The
          // last item of a record is appended without it.
          line = line + '\n';
          FW.F.append(line);
        }
        else
        {
          textfield_id = FS.Lj("Comment text", "", 1000, 0);
          line = "In cases of shell comment (for further use by the server) see below description of the commands" + '\r';

          line = line + '\n';
          FW.F.append(line);
        }
        line = "------------" + '\r';
        line = line + '\n';
        FW.F.append(line);
        // A CR LF on its own leaves a blank line between the comment area and the record.
        line = String.valueOf('\r');
        line = line + '\n';
        FW.F.append(line);
      }
      else
      {
        if (lang.compareTo("RU") == 0)
          flag = -1;
        else
          flag = 0;
        if (flag != 0)
        {
          backCommand = new Command("Назад", 2, 1);
        }
        else
        {
          backCommand = new Command("Back", 2, 1);
        }
        FW.CD.addCommand(backCommand);
      }
      // Types are matched exactly and case-sensitively: M, T, R, W, K, CV and KCV. Any other type
      // shows no icon or content, only Back and, if commentable, the comment controls.
      flag = type.compareTo(String.valueOf('M')) == 0 ? -1 : 0;
      if (flag != 0)
      {
        icon = Image.createImage("/MENU.png");
        FW.F.append(icon);
        if (lang.compareTo("RU") == 0)
          flag = -1;
        else
          flag = 0;
        if (flag != 0)
        {
          line = "П о з и ц и я   м е н ю" + '\r';

          line = line + '\n';
          FW.F.append(line);
          line = "***********" + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = name + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = "***********" + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = "Описание : " + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = body;
          FW.F.append(line);
        }
        else
        {
          line = "M e n u   i t e m" + '\r';

          line = line + '\n';
          FW.F.append(line);
          line = "***********" + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = name + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = "***********" + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = "Description : " + '\r';
          line = line + '\n';
          FW.F.append(line);
          line = body;
          FW.F.append(line);
        }
      }
      else
      {
        flag = type.compareTo(String.valueOf('T')) == 0 ? -1 : 0;
        if (flag != 0)
        {
          icon = Image.createImage("/TEXT.png");
          FW.F.append(icon);
          if (lang.compareTo("RU") == 0)
            flag = -1;
          else
            flag = 0;
          if (flag != 0)
          {
            line = "Т е к с т" + '\r';

            line = line + '\n';
            FW.F.append(line);
            line = "***********" + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = name + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = "***********" + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = "Тело текста : " + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = body;
            FW.F.append(line);
          }
          else
          {
            line = "T e x t" + '\r';

            line = line + '\n';
            FW.F.append(line);
            line = "***********" + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = name + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = "***********" + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = "The body of the text : " + '\r';
            line = line + '\n';
            FW.F.append(line);
            line = body;
            FW.F.append(line);
          }
        }
        else
        {
          // For an image record, only the name is shown as text. The body is not shown, and the
          // picture comes from the <IMG> content.
          flag = type.compareTo(String.valueOf('R')) == 0 ? -1 : 0;
          if (flag != 0)
          {
            icon = Image.createImage("/IMG.png");
            FW.F.append(icon);
            if (lang.compareTo("RU") == 0)
              flag = -1;
            else
              flag = 0;
            if (flag != 0)
            {
              line = "Р и с у н о к" + '\r';

              line = line + '\n';
              FW.F.append(line);
              line = "***********" + '\r';
              line = line + '\n';
              FW.F.append(line);
              line = name + '\r';
              line = line + '\n';
              FW.F.append(line);
              line = "***********" + '\r';
              line = line + '\n';
              FW.F.append(line);
            }
            else
            {
              line = "I m a g e" + '\r';

              line = line + '\n';
              FW.F.append(line);
              line = "***********" + '\r';
              line = line + '\n';
              FW.F.append(line);
              line = name + '\r';
              line = line + '\n';
              FW.F.append(line);
              line = "***********" + '\r';
              line = line + '\n';
              FW.F.append(line);
            }
            // The picture is shown only when image data came without an error
            flag = imageData.compareTo("null") != 0 ? -1 : 0;
            int notEmpty = imageData.compareTo("") != 0 ? -1 : 0;
            int noError = imageData.indexOf("<ERROR>") != -1 ? 0 : -1;
            // Because -1 has all bits set, ANDing the flags acts as a logical AND. A single 0
            // clears the result.
            flag &= notEmpty;
            flag &= noError;
            if (flag != 0)
            {
              Image picture = Lib_im.image_from_string(imageData);
              FW.F.append(picture);
            }
          }
          else
          {
            flag = type.compareTo(String.valueOf('W')) == 0 ? -1 : 0;
            // Only a W record creates linkCommand. For every other type it stays null, so the link
            // branch below cannot match.
            if (flag != 0)
            {
              icon = Image.createImage("/WAP.png");
              FW.F.append(icon);
              if (lang.compareTo("RU") == 0)
                flag = -1;
              else
                flag = 0;
              if (flag != 0)
              {
                line = "W a p   с с ы л к а" + '\r';

                line = line + '\n';
                FW.F.append(line);
                line = "***********" + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = name + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = "***********" + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = "Ссылка : " + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = body;
                FW.F.append(line);
                // The link is opened by passing the body to Lib_m2.platform_request.
                linkCommand = new Command("Перейти на ссылку", 1, 1);
                FW.CD.addCommand(linkCommand);
              }
              else
              {
                line = "W a p   l i n k" + '\r';

                line = line + '\n';
                FW.F.append(line);
                line = "***********" + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = name + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = "***********" + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = "Link : " + '\r';
                line = line + '\n';
                FW.F.append(line);
                line = body;
                FW.F.append(line);
                linkCommand = new Command("Go to link", 1, 1);
                FW.CD.addCommand(linkCommand);
              }
            }
            else
            {
              flag = type.compareTo(String.valueOf('K')) == 0 ? -1 : 0;
              if (flag != 0)
              {
                icon = Image.createImage("/PRICE.png");
                FW.F.append(icon);
                if (lang.compareTo("RU") == 0)
                  flag = -1;
                else
                  flag = 0;
                if (flag != 0)
                {
                  line = "Ц е н н и к   < к о л и ч е с т в о >" + '\r';

                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = name + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "Описание : " + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  // Price records show more fields after the body, so here the body also ends in
                  // CR LF.
                  line = body + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "Количество : " + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = quantity;
                  FW.F.append(line);
                }
                else
                {
                  line = "P r i c e l i s t   <  n u m b e r >" + '\r';

                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = name + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "Description : " + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = body + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "***********" + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = "Number : " + '\r';
                  line = line + '\n';
                  FW.F.append(line);
                  line = quantity;
                  FW.F.append(line);
                }
              }
              else
              {
                flag = type.compareTo("CV") == 0 ? -1 : 0;
                if (flag != 0)
                {
                  icon = Image.createImage("/PRICE.png");
                  FW.F.append(icon);
                  if (lang.compareTo("RU") == 0)
                    flag = -1;
                  else
                    flag = 0;
                  if (flag != 0)
                  {
                    line = "Ц е н н и к   < ц е н а >< в а л ю т а >" + '\r';

                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = name + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Описание : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = body + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Цена : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = price + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Валюта : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = currency;
                    FW.F.append(line);
                  }
                  else
                  {
                    line = "P r i c e l i s t   < P r i c e >< c u r r e n c y >" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = name + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Description : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = body + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Price : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = price + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "***********" + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = "Currency : " + '\r';
                    line = line + '\n';
                    FW.F.append(line);
                    line = currency;
                    FW.F.append(line);
                  }
                }
                else
                {
                  flag = type.compareTo("KCV") == 0 ? -1 : 0;
                  if (flag != 0)
                  {
                    icon = Image.createImage("/PRICE.png");
                    FW.F.append(icon);
                    if (lang.compareTo("RU") == 0)
                      flag = -1;
                    else
                      flag = 0;
                    if (flag != 0)
                    {
                      line = "Ц е н н и к   < к о л и ч е с т в о >< ц е н а >< в а л ю т а >" + '\r';

                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = name + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Описание : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = body + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Количество : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = quantity + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Цена : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = price + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Валюта : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = currency;
                      FW.F.append(line);
                    }
                    else
                    {
                      line = "P r i c e l i s t   <  n u m b e r >< P r i c e >< c u r r e n c y >" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = name + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Description : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = body + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Number : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = quantity + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Price : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = price + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "***********" + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = "Currency : " + '\r';
                      line = line + '\n';
                      FW.F.append(line);
                      line = currency;
                      FW.F.append(line);
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Wait until the user picks a command
      Command selected;
      // Commands arrive through FW.LC. Each poll reads it and then resets it to null, so one key
      // press is handled only once. The form is checked every 300 ms.
      do
      {
        Thread.sleep(300L);
        selected = FW.LC;
        FW.LC = null;
      }
      while (selected == null);
      // The method returns by default. Only the blank-comment branch sets this back to 0 to show
      // the form again.
      again = -1;

      // Commands are matched by reference, so only the instances created on this pass count.
      flag = selected == linkCommand ? -1 : 0;
      if (flag != 0)
      {
        // The socket is closed and a pause follows before the link request is handed to the
        // platform. The app is then destroyed.
        Lib_binsock.close();
        Thread.sleep(2000L);
        inform = Lib_m2.platform_request(body);
        FW.fw.destroyApp(true);
        // The current thread joins itself, so this call does not return on its own.
        Thread.currentThread().join();
        Thread.sleep(1000L);
      }
      else
      {
        flag = selected == commentCommand ? -1 : 0;
        if (flag != 0)
        {
          // Only a completely empty field is rejected. A comment of only spaces is sent.
          flag = FS.ja(textfield_id).compareTo("") != 0 ? -1 : 0;
          if (flag != 0)
          {
            // For example, if parsetext returns 42 for the <#> tag and the field holds "hi", the
            // request becomes "<Poz>42</Poz><CreateCommentMenu>hi</CreateCommentMenu>".
            String request = parsetext(data, "<#>", "</#>");

            // The comment text is inserted as typed, without escaping. A "<" or tag-like text
            // inside it ends up inside the request markup.
            request = "<Poz>" + request;
            request = request + "</Poz><CreateCommentMenu>";
            request = request + FS.ja(textfield_id);
            request = request + "</CreateCommentMenu>";
            request = new String(request);

            // A zero result from writedatafromport is treated as a failed send.
            flag = writedatafromport(request) == 0 ? -1 : 0;
            Command okCommand;
            Command pressed;
            if (flag != 0)
            {
              if (lang.compareTo("RU") == 0)
                flag = -1;
              else
                flag = 0;
              if (flag != 0)
              {
                // After this alert, again is still -1, so the method returns once OK is pressed
                // instead of rebuilding the form.
                FW.A = new Alert("Ошибка", "Ошибка отправки комментария", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

                Display.getDisplay(FW.fw).setCurrent(FW.A);
                // FW.CD follows the visible screen so that the OK command below is added to the
                // alert and not to the form.
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
              }
              else
              {
                FW.A = new Alert("Error", "Error sending comments", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
              }
              FW.A.getType().playSound(Display.getDisplay(FW.fw));
              // Command type 4 is OK in MIDP.
              okCommand = new Command("Ok", 4, 1);
              FW.CD.addCommand(okCommand);
              // Any command other than this OK is read and dropped, so only OK closes the alert.
              do
              {
                Thread.sleep(100L);
                pressed = FW.LC;
                FW.LC = null;
              }
              while (pressed != okCommand);
              // The detail form is put back on screen before the method returns.
              Display.getDisplay(FW.fw).setCurrent(FW.F);
              FW.CD = FW.F;
            }
            else
            {
              // The send succeeded here. The alert is still built with the ERROR type, so the same
              // sound plays as for a failure.
              if (lang.compareTo("RU") == 0)
                flag = -1;
              else
                flag = 0;
              if (flag != 0)
              {
                FW.A = new Alert("Ошибка", "Сообщение комментария успешно отправлено", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
              }
              else
              {
                FW.A = new Alert("Error", "Post comment has successfully posted", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
              }
              FW.A.getType().playSound(Display.getDisplay(FW.fw));
              okCommand = new Command("Ok", 4, 1);
              FW.CD.addCommand(okCommand);
              do
              {
                Thread.sleep(100L);
                pressed = FW.LC;
                FW.LC = null;
              }
              while (pressed != okCommand);
              Display.getDisplay(FW.fw).setCurrent(FW.F);
              FW.CD = FW.F;
            }
          }
          else
          {
            if (lang.compareTo("RU") == 0)
              flag = -1;
            else
              flag = 0;
            if (flag != 0)
            {
              // The blank-comment alert returns to the same form first. The loop then builds a new
              // form from the same data.
              FW.A = new Alert("Ошибка", "Текст сообщения комментария пустое. Повторите ввод снова", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

              Display.getDisplay(FW.fw).setCurrent(FW.A);
              FW.CD = FW.A;
              FW.A.setCommandListener(FW.fw);
            }
            else
            {
              FW.A = new Alert("Error", "Text messages comments blank. Retype again", Image.createImage("/LOGO.PNG"), AlertType.ERROR);

              Display.getDisplay(FW.fw).setCurrent(FW.A);
              FW.CD = FW.A;
              FW.A.setCommandListener(FW.fw);
            }
            FW.A.getType().playSound(Display.getDisplay(FW.fw));
            // This OK command belongs to the alert, so it cannot be confused with the form's
            // commands in the wait loop above.
            Command okCommand = new Command("Ok", 4, 1);
            FW.CD.addCommand(okCommand);
            Command pressed;
            do
            {
              Thread.sleep(100L);
              pressed = FW.LC;
              FW.LC = null;
            }
            while (pressed != okCommand);
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD = FW.F;
            // A blank comment shows the form again
            again = 0;
          }
        }
      }
    }
    while (again == 0);
  }
}
