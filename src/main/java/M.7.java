import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.game.GameCanvas;

public final class M extends GameCanvas implements Runnable {

    private static String lang;

    /**
     * Drives the remote menu over the port and returns where the caller goes next: 1 after
     * "Customers menu", 2 after "Menu programs" or a lost connection, 0 after a load error, an
     * acknowledged timeout or "Select Table". lang must be set before this runs; any value other
     * than "RU" gives English text.
     */
    private static int formapereglyadytable() throws Exception {
        int vozvrat = 0;


        String ReadMenu;
        String data = "";
        String KilPoz;
        String KilPozUpper;
        Command CD1;
        Command c = null;
        int itemIndex = 0;



        Command cmDetail;
        Command cmReadTableMenu;
        Command cmMainMenu;
        Command cmProgramMenu;

        Command cmBack;
        Command cmNext;


        boolean retrn_in_menu = false;
        while (true) {

            FW.F = new Form("");
            FW.F.setCommandListener(FW.fw);
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            // FW.CD follows whatever is on screen, because later addCommand calls go through FW.CD
            // rather than the concrete screen.
            FW.CD = FW.F;
            if (lang.compareTo("RU") == 0)
                zastavka("загрузка данных  ");
            else
                zastavka("loading data  ");
            // Every pass of the outer loop starts with this request. Reply tags like
            // "<ReadMenu_Ok>" are matched by substring, not exact equality.
            ReadMenu = "<ReadMenu>";
            if (writedatafromport(ReadMenu) == 0) {
                if (lang.compareTo("RU") == 0)
                    FW.A = new Alert("Ошибка", "Ошибка загрузки меню", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                else
                    FW.A = new Alert("Error", "Error loading menu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
                // The alert is given CD1 below, and the loop that follows blocks until the user
                // presses it.
                AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                CD1 = new Command("Ok", Command.OK, 1);
                FW.CD.addCommand(CD1);

                do {
                    Thread.sleep(100);
                    // FW.LC is read and then cleared, so each command is consumed once. Commands
                    // other than CD1 are dropped while the alert is up.
                    c = FW.LC;
                    FW.LC = null;
                } while (c != CD1);
                // Returns to the blank form and keeps FW.CD pointing at it.
                Display.getDisplay(FW.fw).setCurrent(FW.F);
                FW.CD = FW.F;
                retrn_in_menu = true;
                vozvrat = 0;

            } else {

                // Start of the 10 s reply window, measured on the int-truncated clock. For
                // example, l = 5000 times out once now passes 15000.
                int l = (int) System.currentTimeMillis();
                do { //цикл на чтение пока не дождемся ответа.
                    Thread.sleep(300);

                    data = "";

                    // The millisecond clock is cut to int, so it can wrap to a smaller value. The
                    // second test catches that wrap and restarts the 10 s window instead of
                    // waiting on a negative difference.
                    if (((int) System.currentTimeMillis() - l > 10000) |
                            (int) System.currentTimeMillis() < l) {
                        // The connection is probed only after a timeout. A failed probe ends with
                        // code 2; a live link gets an alert and then code 0.
                        if ((testconnect() == 0)) {
                            retrn_in_menu = true;
                            vozvrat = 2;
                            data = "<ERROR>";
                        } else {
                            if (lang.compareTo("RU") == 0)
                                FW.A = new Alert("Ошибка", "Время ожидания данных более 10 секунд", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                            else
                                FW.A = new Alert("Error", "The waiting time data for more than 10 seconds", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                            Display.getDisplay(FW.fw).setCurrent(FW.A);
                            FW.CD = FW.A;
                            FW.A.setCommandListener(FW.fw);
                            AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                            CD1 = new Command("Ok", Command.OK, 1);
                            FW.CD.addCommand(CD1);

                            do {
                                Thread.sleep(100);
                                c = FW.LC;
                                FW.LC = null;
                            } while (c != CD1);
                            Display.getDisplay(FW.fw).setCurrent(FW.F);
                            FW.CD = FW.F;
                            retrn_in_menu = true;
                            vozvrat = 0;
                            data = "<WAIT>";


                        }
                        l = (int) System.currentTimeMillis();
                    }

                    // Read only when the timeout branch above left data empty, so "<ERROR>" or
                    // "<WAIT>" set there is never overwritten.
                    if (data.compareTo("") == 0) {


                        data = readdatafromport();
                        // Any non-empty reply ends this loop, including pushed messages. If the
                        // reply is not "<ReadMenu_Ok>", retrn_in_menu stays false and the outer
                        // loop sends "<ReadMenu>" again.
                        if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                            if (data.indexOf("<Msg>") != -1) {
                                String d;
                                d = parsetext(data, "<Msg>", "</Msg>");
                                showmsg(d);
                            } else if (data.indexOf("<ListMsg>") != -1)
                                showlistmsg(data);
                            else if (data.indexOf("<MsgIMG>") != -1)
                                msgimg(data);
                            else if (data.indexOf("<ChoiceMsg>") != -1)
                                showchoicemsg(data);


                        } else if (data.compareTo("<ERROR>") == 0) {
                            retrn_in_menu = true;
                            vozvrat = 2;
                            data = "<ERROR>";
                        }
                    }

                } while (data.compareTo("") == 0);


                // A reply without "<ReadMenu_Ok>" skips the menu. The outer loop then either
                // repeats or returns, depending on retrn_in_menu.
                if (data.indexOf("<ReadMenu_Ok>") != -1) {
                    retrn_in_menu = false;
                    String Command1 = "";
                    String CommandUpperLevel;
                    ReadMenu = data;
                    // Empty here marks the first drawing of this level. The first pass fills it
                    // with the position-to-list-index map that Detail and Next look up later.
                    CommandUpperLevel = new String(Command1);
                    KilPozUpper = parsetext(ReadMenu, "<KilPozMenu>", "</KilPozMenu>");
                    // The count from <KilPozMenu> bounds every loop over the numbered <S>, <N>,
                    // <#> and <N#> tags. Those tags are numbered from 1 up to and including the
                    // count.
                    int ColKilPozUpper = S.parseInt(KilPozUpper);
                    Command1 = parsetext(ReadMenu, "<NameMainGrupa>", "</NameMainGrupa>");
                    String GrupaName = new String(Command1);
                    // leaves this menu level without necessarily leaving the whole form
                    boolean menuLevelDone = false;
                    do {
                        FW.F = new Form("");
                        FW.F.setCommandListener(FW.fw);
                        Display.getDisplay(FW.fw).setCurrent(FW.F);
                        FW.CD = FW.F;
                        // An implicit list, so selecting an item does not fire the SCREEN, BACK or
                        // ITEM commands added below. The loop only ends on those commands or on
                        // port data.
                        FW.L = new List(GrupaName, List.IMPLICIT);

                        Display.getDisplay(FW.fw).setCurrent(FW.L);
                        FW.CD = FW.L;
                        FW.L.setCommandListener(FW.fw);
                        int znaka;
                        if (CommandUpperLevel.compareTo("") == 0) {
                            int x;
                            // first pass also records the list index of every position
                            for (x = 1; ColKilPozUpper >= x; x++) {


                                Command1 = "<S" + x + '>';
                                Command1 = parsetext(ReadMenu, Command1, "</S" + x + '>');
                                KilPoz = new String(Command1);
                                znaka = 77;
                                Command1 = "<N" + x + '>';
                                Command1 = parsetext(ReadMenu, Command1, "</N" + x + '>');
                                Command1 = new String(Command1);
                                // The single-character type code in <Sx> picks the icon for
                                // position x.
                                if (KilPoz.compareTo(String.valueOf((char) znaka)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/MENU.png"));
                                else if (KilPoz.compareTo(String.valueOf((char) 84)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/TEXT.png"));
                                else if (KilPoz.compareTo(String.valueOf((char) 82)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/IMG.png"));
                                else if (KilPoz.compareTo(String.valueOf((char) 87)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/WAP.png"));
                                else if (KilPoz.compareTo(String.valueOf((char) 67)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/PRICE.png"));

                                // Records, for example, position 3 shown at list row 2 as
                                // "<N#3>2</N#3>". Redraws of the same level reuse this map and do
                                // not rebuild it.
                                CommandUpperLevel = CommandUpperLevel + "<N#" + x + '>' + itemIndex + "</N#" + x + '>';

                            }

                        } else {
                            // A redraw of the same level: ReadMenu is unchanged, so only the list
                            // items are appended again.
                            for (int i = 1; ColKilPozUpper >= i; i++) {

                                Command1 = "<S" + i + '>';
                                Command1 = parsetext(ReadMenu, Command1, "</S" + i + '>');
                                KilPoz = new String(Command1);
                                Command1 = "<N" + i + '>';
                                Command1 = parsetext(ReadMenu, Command1, "</N" + i + '>');
                                Command1 = new String(Command1);
                                if (KilPoz.compareTo(String.valueOf((char) 77)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/MENU.png"));
                                else if (KilPoz.compareTo(String.valueOf((char) 84)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/TEXT.png"));
                                else if (KilPoz.compareTo(String.valueOf((char) 82)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/IMG.png"));
                                else if (KilPoz.compareTo(String.valueOf((char) 87)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/WAP.png"));
                                else if (KilPoz.compareTo(String.valueOf((char) 67)) == 0)
                                    itemIndex = FW.L.append(Command1, Image.createImage("/PRICE.png"));
                            }
                        }

                        // The commands are created fresh on every redraw. The branches below
                        // compare c by identity, so only commands from this pass match.
                        if (lang.compareTo("RU") == 0) {

                            cmDetail = new Command("Подробно", Command.SCREEN, 1);
                            cmReadTableMenu = new Command("Выбор таблицы", Command.SCREEN, 4);
                            cmMainMenu = new Command("Меню клиента", Command.SCREEN, 5);
                            cmProgramMenu = new Command("Меню программы", Command.SCREEN, 6);
                            cmBack = new Command("Назад", Command.BACK, 1);
                            cmNext = new Command("Далее", Command.ITEM, 1);

                        } else {
                            cmDetail = new Command("Detail", Command.SCREEN, 1);
                            cmReadTableMenu = new Command("Select Table", Command.SCREEN, 4);
                            cmMainMenu = new Command("Customers menu", Command.SCREEN, 5);
                            cmProgramMenu = new Command("Menu programs", Command.SCREEN, 6);
                            cmBack = new Command("Back", Command.BACK, 1);
                            cmNext = new Command("Next", Command.ITEM, 1);
                        }
                        FW.CD.addCommand(cmDetail);
                        FW.CD.addCommand(cmReadTableMenu);
                        FW.CD.addCommand(cmMainMenu);
                        FW.CD.addCommand(cmProgramMenu);
                        FW.CD.addCommand(cmBack);
                        FW.CD.addCommand(cmNext);

                        // Restarts the window so the connection probe runs every 10 s while
                        // waiting for a command. With a live link there is no limit on how long
                        // the user may take.
                        l = (int) System.currentTimeMillis();

                        do { // Ожидаем нажатие на одну из команд
                            Thread.sleep(300);
                            c = FW.LC;
                            FW.LC = null;
                            data = "";
                            // The same int wrap guard as the first reply loop. Here a timeout with
                            // a live link only restarts the window and shows no alert.
                            if (((int) System.currentTimeMillis() - l > 10000) |
                                    (int) System.currentTimeMillis() < l) {


                                if ((testconnect() == 0)) {
                                    retrn_in_menu = true;
                                    menuLevelDone = true;
                                    vozvrat = 2;
                                    data = "<ERROR>";
                                }
                                l = (int) System.currentTimeMillis();
                            }
                            // The port is still read while waiting for a command, so server
                            // messages can appear over the list.
                            if (data.compareTo("<ERROR>") != 0) {
                                data = readdatafromport();
                                if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                                    if (data.indexOf("<Msg>") != -1) {
                                        String d;
                                        d = parsetext(data, "<Msg>", "</Msg>");
                                        showmsg(d);
                                    } else if (data.indexOf("<ListMsg>") != -1)
                                        showlistmsg(data);
                                    else if (data.indexOf("<MsgIMG>") != -1)
                                        msgimg(data);
                                    else if (data.indexOf("<ChoiceMsg>") != -1)
                                        showchoicemsg(data);
                                } else if (data.compareTo("<ERROR>") == 0) {
                                    retrn_in_menu = true;
                                    menuLevelDone = true;
                                    vozvrat = 2;
                                    data = "<ERROR>";
                                }

                            }

                        } while ((c == null) & (data.compareTo("") == 0));

                        // The loading screen replaces the list before any branch runs. The
                        // branches below read the selected row from FW.L, not from the screen
                        // shown.
                        if (lang.compareTo("RU") == 0)
                            zastavka("загрузка данных  ");
                        else
                            zastavka("loading data  ");

                        // FW.L is still the list from this pass, so its selected row maps back to
                        // a menu position through the <N#> table.
                        if (c == cmDetail) {
                            String Command2 = "";
                            String ReadTableMenuDetail;
                            int DoKuda;
                            DoKuda = FW.L.getSelectedIndex();
                            for (int i = 1; ColKilPozUpper >= i; i++) {

                                Command1 = "<N#" + i + '>';
                                Command1 = parsetext(CommandUpperLevel, Command1, "</N#" + i + '>');
                                Command1 = new String(Command1);

                                // The selected list index is compared as text with the stored
                                // index. The first matching position sends its <#i> payload.
                                if (Command1.compareTo(String.valueOf(DoKuda)) == 0) {
                                    Command1 = "<#" + i + '>';
                                    Command1 = parsetext(ReadMenu, Command1, "</#" + i + '>');
                                    // If no position matches the selected row, Command2 stays as
                                    // set above.
                                    Command2 = "<ReadMenu_Detail>" + Command1 + "</ReadMenu_Detail>";
                                    Command2 = new String(Command2);
                                    break;
                                }
                            }

                            Command1 = Command2;
                            Command1 = new String(Command1);
                            ReadTableMenuDetail = Command1;
                            // A failed write ends the whole menu with code 0, after the user
                            // acknowledges the alert.
                            if (writedatafromport(ReadTableMenuDetail) == 0) {
                                if (lang.compareTo("RU") == 0)
                                    FW.A = new Alert("Ошибка", "Ошибка загрузки меню", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                else
                                    FW.A = new Alert("Error", "Error loading menu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                Display.getDisplay(FW.fw).setCurrent(FW.A);
                                FW.CD = FW.A;
                                FW.A.setCommandListener(FW.fw);
                                AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                CD1 = new Command("Ok", Command.OK, 1);
                                FW.CD.addCommand(CD1);
                                do {
                                    Thread.sleep(100);
                                    c = FW.LC;
                                    FW.LC = null;
                                } while (c != CD1);
                                Display.getDisplay(FW.fw).setCurrent(FW.F);
                                FW.CD = FW.F;
                                retrn_in_menu = true;
                                menuLevelDone = true;
                                vozvrat = 0;

                            } else {

                                // Detail uses its own timer start, because l still holds the start
                                // of the command wait.
                                l = (int) System.currentTimeMillis();
                                do { //цикл на чтение пока не дождемся ответа.
                                    Thread.sleep(300);


                                    data = "";

                                    // Detail replies get 20 s, twice the window of the other
                                    // requests.
                                    if (((int) System.currentTimeMillis() - l > 20000) |
                                            (int) System.currentTimeMillis() < l) {


                                        if ((testconnect() == 0)) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        } else {
                                            if (lang.compareTo("RU") == 0)
                                                FW.A = new Alert("Ошибка", "Время ожидания данных более 20 секунд", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            else
                                                FW.A = new Alert("Error", "The waiting time data for more than 20 seconds", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            Display.getDisplay(FW.fw).setCurrent(FW.A);
                                            FW.CD = FW.A;
                                            FW.A.setCommandListener(FW.fw);
                                            AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                            CD1 = new Command("Ok", Command.OK, 1);
                                            FW.CD.addCommand(CD1);
                                            do {
                                                Thread.sleep(100);
                                                c = FW.LC;
                                                FW.LC = null;
                                            } while (c != CD1);
                                            Display.getDisplay(FW.fw).setCurrent(FW.F);
                                            FW.CD = FW.F;


                                            // "<WAIT>" ends the read loop without matching
                                            // "<ReadMenu_Detail_Ok>". The same level is then
                                            // redrawn rather than leaving the menu.
                                            data = "<WAIT>";
                                        }
                                        l = (int) System.currentTimeMillis();
                                    }
                                    if (data.compareTo("") == 0) {

                                        data = readdatafromport();
                                        if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                                            if (data.indexOf("<Msg>") != -1) {
                                                String d;
                                                d = parsetext(data, "<Msg>", "</Msg>");
                                                showmsg(d);
                                            } else if (data.indexOf("<ListMsg>") != -1)
                                                showlistmsg(data);
                                            else if (data.indexOf("<MsgIMG>") != -1)
                                                msgimg(data);
                                            else if (data.indexOf("<ChoiceMsg>") != -1)
                                                showchoicemsg(data);

                                        } else if (data.compareTo("<ERROR>") == 0) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        }
                                    }

                                } while (data.compareTo("") == 0);


                                // Only a "<ReadMenu_Detail_Ok>" reply is shown. Any other reply
                                // falls through to a redraw of this level.
                                if (data.indexOf("<ReadMenu_Detail_Ok>") != -1) showformdetaildata(data);


                            }


                        } else if (c == cmReadTableMenu) {
                            // Leaves with vozvrat unchanged. It is still 0 unless an earlier step
                            // set it, since no path that sets 1 or 2 continues here.
                            retrn_in_menu = true;
                            menuLevelDone = true;
                        } else if (c == cmMainMenu) {
                            retrn_in_menu = true;
                            menuLevelDone = true;
                            // Returned to the caller as the customer-menu exit.
                            vozvrat = 1;

                        } else if (c == cmProgramMenu) {
                            retrn_in_menu = true;
                            menuLevelDone = true;
                            // Returned to the caller as the program-menu exit, the same code as a
                            // lost connection.
                            vozvrat = 2;

                        } else if (c == cmBack) {
                            // Asks the server to move up one level. The new level is fetched by
                            // the "<ReadMenu>" request the outer loop sends next.
                            String Command2 = "<ReadMenu_Back>";
                            Command2 = new String(Command2);
                            String ReadTableMenuBack = Command2;
                            if (writedatafromport(ReadTableMenuBack) == 0) {
                                if (lang.compareTo("RU") == 0)
                                    FW.A = new Alert("Ошибка", "Ошибка загрузки меню", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                else
                                    FW.A = new Alert("Error", "Error loading menu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                Display.getDisplay(FW.fw).setCurrent(FW.A);
                                FW.CD = FW.A;
                                FW.A.setCommandListener(FW.fw);
                                AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                CD1 = new Command("Ok", Command.OK, 1);
                                FW.CD.addCommand(CD1);


                                do {
                                    Thread.sleep(100);
                                    c = FW.LC;
                                    FW.LC = null;
                                } while (c != CD1);
                                Display.getDisplay(FW.fw).setCurrent(FW.F);
                                FW.CD = FW.F;
                                retrn_in_menu = true;
                                menuLevelDone = true;
                                vozvrat = 0;

                            } else {
                                l = (int) System.currentTimeMillis();
                                do { //цикл на чтение пока не дождемся ответа.
                                    Thread.sleep(300);


                                    data = "";

                                    if (((int) System.currentTimeMillis() - l > 10000) |
                                            (int) System.currentTimeMillis() < l) {

                                        if ((testconnect() == 0)) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        } else {
                                            if (lang.compareTo("RU") == 0)
                                                FW.A = new Alert("Ошибка", "Время ожидания данных более 10 секунд", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            else
                                                FW.A = new Alert("Error", "The waiting time data for more than 10 seconds", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            Display.getDisplay(FW.fw).setCurrent(FW.A);
                                            FW.CD = FW.A;
                                            FW.A.setCommandListener(FW.fw);
                                            AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                            CD1 = new Command("Ok", Command.OK, 1);
                                            FW.CD.addCommand(CD1);

                                            do {
                                                Thread.sleep(100);
                                                c = FW.LC;
                                                FW.LC = null;
                                            } while (c != CD1);
                                            Display.getDisplay(FW.fw).setCurrent(FW.F);
                                            FW.CD = FW.F;

                                            // After the timeout alert, "<WAIT>" matches neither
                                            // Back reply, so the current level is shown again.
                                            data = "<WAIT>";
                                        }
                                        l = (int) System.currentTimeMillis();
                                    }

                                    if (data.compareTo("") == 0) {
                                        data = readdatafromport();
                                        if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                                            if (data.indexOf("<Msg>") != -1) {
                                                String d;
                                                d = parsetext(data, "<Msg>", "</Msg>");
                                                showmsg(d);
                                            } else if (data.indexOf("<ListMsg>") != -1)
                                                showlistmsg(data);
                                            else if (data.indexOf("<MsgIMG>") != -1)
                                                msgimg(data);
                                            else if (data.indexOf("<ChoiceMsg>") != -1)
                                                showchoicemsg(data);
                                        } else if (data.compareTo("<ERROR>") == 0) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        }


                                    }


                                } while (data.compareTo("") == 0);
                                // The server refuses Back at the top level. After the alert the
                                // same level is redrawn.
                                if (data.compareTo("<ReadMenu_Back_No>") == 0) {
                                    if (lang.compareTo("RU") == 0)
                                        FW.A = new Alert("Ошибка", "Нет возможности вернуться назад, возможно это главная група", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                    else
                                        FW.A = new Alert("Error", "There is no way back, maybe this is the main grupa", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                    Display.getDisplay(FW.fw).setCurrent(FW.A);
                                    FW.CD = FW.A;
                                    FW.A.setCommandListener(FW.fw);
                                    AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                    CD1 = new Command("Ok", Command.OK, 1);
                                    FW.CD.addCommand(CD1);

                                    do {
                                        Thread.sleep(100);
                                        c = FW.LC;
                                        FW.LC = null;
                                    } while (c != CD1);
                                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                                    FW.CD = FW.F;
                                }

                                // Only here does Back leave this level. retrn_in_menu stays false,
                                // so the outer loop reloads the menu, which is now one level up.
                                if (data.compareTo("<ReadMenu_Back_Ok>") == 0) menuLevelDone = true;


                            }
                        } else if (c == cmNext) {
                            // Next uses the same row-to-position lookup as Detail, but sends the
                            // <#i> payload inside <ReadMenu_Next>.
                            String Command2 = "";
                            String ReadTableMenuNext;
                            int DoKuda;
                            // Read before anything else replaces FW.L, so it is the row the user
                            // had selected.
                            DoKuda = FW.L.getSelectedIndex();
                            for (int i = 1; ColKilPozUpper >= i; i++) {
                                Command1 = "<N#" + i + '>';
                                Command1 = parsetext(CommandUpperLevel, Command1, "</N#" + i + '>');
                                Command1 = new String(Command1);
                                if (Command1.compareTo(String.valueOf(DoKuda)) == 0) {
                                    Command1 = "<#" + i + '>';
                                    Command1 = parsetext(ReadMenu, Command1, "</#" + i + '>');
                                    Command2 = "<ReadMenu_Next>" + Command1 + "</ReadMenu_Next>";
                                    Command2 = new String(Command2);
                                    break;
                                }

                            }
                            Command1 = Command2;
                            Command1 = new String(Command1);
                            ReadTableMenuNext = Command1;
                            if (writedatafromport(ReadTableMenuNext) == 0) {
                                if (lang.compareTo("RU") == 0)
                                    FW.A = new Alert("Ошибка", "Ошибка загрузки меню", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                else
                                    FW.A = new Alert("Error", "Error loading menu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                Display.getDisplay(FW.fw).setCurrent(FW.A);
                                FW.CD = FW.A;
                                FW.A.setCommandListener(FW.fw);
                                AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                CD1 = new Command("Ok", Command.OK, 1);
                                FW.CD.addCommand(CD1);


                                do {
                                    Thread.sleep(100);
                                    c = FW.LC;
                                    FW.LC = null;
                                } while (c != CD1);
                                Display.getDisplay(FW.fw).setCurrent(FW.F);
                                FW.CD = FW.F;
                                retrn_in_menu = true;
                                menuLevelDone = true;
                                vozvrat = 0;
                            } else {


                                l = (int) System.currentTimeMillis();
                                do { //цикл на чтение пока не дождемся ответа.
                                    Thread.sleep(300);


                                    data = "";

                                    // The same int wrap guard and 10 s window as the other reply
                                    // loops.
                                    if (((int) System.currentTimeMillis() - l > 10000) |
                                            (int) System.currentTimeMillis() < l) {


                                        if ((testconnect() == 0)) {
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            vozvrat = 2;
                                            data = "<ERROR>";
                                        } else {
                                            if (lang.compareTo("RU") == 0)
                                                FW.A = new Alert("Ошибка", "Время ожидания данных более 10 секунд", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            else
                                                FW.A = new Alert("Error", "The waiting time data for more than 10 seconds", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                            Display.getDisplay(FW.fw).setCurrent(FW.A);
                                            FW.CD = FW.A;
                                            FW.A.setCommandListener(FW.fw);
                                            AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                            CD1 = new Command("Ok", Command.OK, 1);
                                            FW.CD.addCommand(CD1);


                                            do {
                                                Thread.sleep(100);
                                                c = FW.LC;
                                                FW.LC = null;
                                            } while (c != CD1);
                                            Display.getDisplay(FW.fw).setCurrent(FW.F);
                                            FW.CD = FW.F;
                                            data = "<WAIT>";
                                        }
                                        l = (int) System.currentTimeMillis();
                                    }
                                    if (data.compareTo("") == 0) {


                                        data = readdatafromport();
                                        if ((data.compareTo("") != 0) && (data.compareTo("<ERROR>") != 0)) {
                                            if (data.indexOf("<Msg>") != -1) {
                                                String d;
                                                d = parsetext(data, "<Msg>", "</Msg>");
                                                showmsg(d);
                                            } else if (data.indexOf("<ListMsg>") != -1)
                                                showlistmsg(data);
                                            else if (data.indexOf("<MsgIMG>") != -1)
                                                msgimg(data);
                                            else if (data.indexOf("<ChoiceMsg>") != -1)
                                                showchoicemsg(data);
                                        } else if (data.compareTo("<ERROR>") == 0) {
                                            // A port error leaves both loops with code 2, the same
                                            // as a failed connection probe.
                                            vozvrat = 2;
                                            retrn_in_menu = true;
                                            menuLevelDone = true;
                                            data = "<ERROR>";
                                        }
                                    }
                                } while (data.compareTo("") == 0);
                                // The server refuses Next when the selected position has no
                                // submenu. The same level is then redrawn.
                                if (data.compareTo("<ReadMenu_Next_No>") == 0) {
                                    if (lang.compareTo("RU") == 0)
                                        FW.A = new Alert("Ошибка", "Нет возможности просмотра далее, так как выбранная позиция не имеет подменю", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                    else
                                        FW.A = new Alert("Error", "No ability to view more, as selected item has no submenu", Image.createImage("/LOGO.PNG"), AlertType.ERROR);
                                    Display.getDisplay(FW.fw).setCurrent(FW.A);
                                    FW.CD = FW.A;
                                    FW.A.setCommandListener(FW.fw);
                                    AlertType.ERROR.playSound(Display.getDisplay(FW.fw));
                                    CD1 = new Command("Ok", Command.OK, 1);
                                    FW.CD.addCommand(CD1);

                                    do {
                                        Thread.sleep(100);
                                        c = FW.LC;
                                        FW.LC = null;
                                    } while (c != CD1);
                                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                                    FW.CD = FW.F;
                                }
                                // Leaves this level so the outer loop re-sends "<ReadMenu>" and
                                // draws the submenu the server moved to.
                                if (data.compareTo("<ReadMenu_Next_Ok>") == 0) menuLevelDone = true;

                            }
                        }
                    } while (menuLevelDone == false);
                }
            }
            // Every exit path sets retrn_in_menu before this check. Otherwise the top-level
            // request is sent again on the next pass.
            if (retrn_in_menu == true) break;
        }


        return vozvrat;

    }





}
