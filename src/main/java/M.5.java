import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * The screens here block in sleep loops until a command shows up in FW.LC, so they must run on a
 * thread other than the one that delivers commands.
 */
public final class M extends GameCanvas implements Runnable {
    public static Image I;
    private static int ch;
    private static int cw;
    private static RecordStore sett;

    private static Command clicked = null;
    private static String lang;
    private static String alogin;
    private static String apass;
    private static String clogin;
    private static String cpass;
    private static String cip;
    private static String cport;

    private static String support_muz;

    private static int inform;
    
    private static void inic_vhod() throws Exception {
        Command AC = new Command("",Command.SCREEN,1);
        ch = I.getHeight();
        cw = I.getWidth();
        sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
        boolean tt = false;
        // Пустое хранилище: первый запуск, записываем значения по умолчанию
        if (RS.j(sett)==0)
        {
            tt = true;
            lang = new String("EN");
            inform = RS.L(sett, lang);
            alogin = new String("admin");
            inform = RS.L(sett, alogin);
            apass = new String("admin");
            inform = RS.L(sett, apass);     
            clogin = new String("login");
            inform = RS.L(sett, clogin);
            cpass = new String("pass");
            inform = RS.L(sett, cpass);     
            cip = new String("127.0.0.1") ;
            inform = RS.L(sett, cip);     
            cport = new String("25000") ;
            inform = RS.L(sett, cport);           
            // support_muz holds "1" for music on and "0" for off; formsetting compares against "1"
            // only, so any other stored value shows as NO.
            support_muz = new String(String.valueOf('1'));
            inform = RS.L(sett, support_muz);  
        }
        else
        {
            lang = new String (RS.j(sett, 1));
            alogin= new String (RS.j(sett, 2));
            apass = new String (RS.j(sett, 3));
            clogin= new String (RS.j(sett, 4));
            cpass = new String (RS.j(sett, 5));
            cip = new String (RS.j(sett, 6));
            cport = new String (RS.j(sett, 7));            
            support_muz = new String (RS.j(sett, 8));
        }
        RS.L(sett);
        // Only the first-run path shows the notice and opens the settings menu; later starts just
        // load the stored values.
        boolean z = (tt==true?true:false);
        if (z==true)
        {
             
            if (((lang.compareTo("RU")==0?true:false)))
            {
                FW.A = new Alert("Сообщение","Это первый вход в программу. Переход в меню настроек." , Image.createImage("/LOGO.PNG"), AlertType.INFO);
                Display.getDisplay(FW.fw).setCurrent(FW.A);
                FW.CD = FW.A;
                FW.A.setCommandListener(FW.fw);
                AC = new Command("Далее",Command.OK,1);
            }
            else
            {
                    FW.A = new Alert("Message","This is the first entrance into the program. Go to menu setting." , Image.createImage("/LOGO.PNG"), AlertType.INFO);
                    Display.getDisplay(FW.fw).setCurrent(FW.A);
                    FW.CD = FW.A;
                    FW.A.setCommandListener(FW.fw);
                    AC = new Command("Next",Command.OK,1);
            }
            FW.A.getType().playSound(Display.getDisplay(FW.fw));
            FW.CD.addCommand(AC);
            // Polls every 100 ms. The command is taken from FW.LC and cleared, so a press is seen
            // once; anything other than AC is dropped and the loop keeps waiting.
            for (;;)
            {
                Thread.sleep(100);
                Command LC = FW.LC;
                FW.LC = null;
                if (LC==AC) break;
            } 
            // On first run the settings menu opens straight after the notice is confirmed.
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD = FW.F;
            formsetting();
        }
    }
    private static void formsetting() throws Exception {
        Command AC = new Command("",Command.SCREEN,1),
                Set1 = new Command("",Command.SCREEN,1),
                Set2 = new Command("",Command.SCREEN,1);
        boolean go=true;
        
        int spport, spip, slang, smuz, ses_ru=0,ses_en=0, slogin, spass,support_mr_t=0,support_mr_n=0 ;
        // Each pass rebuilds the list and its commands from scratch. Saving, backing out of a
        // sub-form or returning from the server table all come back here; only BackK on the list
        // ends the loop.
        while (go==true)
        {
            FW.F = new Form("");
            FW.F.setCommandListener(FW.fw);
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD =FW.F;
            // Any lang other than exactly "RU" gets the English menu, not only "EN". Lang is
            // checked again on every pass, so a language saved in the client form takes effect on
            // the next redraw of the list.
            if (!(lang.compareTo("RU")==0?true:false))
            {
                FW.L = new List("Setting", Choice.IMPLICIT);
                Display.getDisplay(FW.fw).setCurrent(FW.L); 
                FW.CD =FW.L;
                FW.L.setCommandListener(FW.fw);
                int client_n = FW.L.append("General Setup", Image.createImage("/CLIENT.png"));
                int admin_n = FW.L.append("Setting permissions ADMIN-a", Image.createImage("/ADMIN.png"));
                AC = new Command("Next",Command.OK,1);
                Command BackK = new Command("Back",Command.BACK,1);
                FW.CD.addCommand(AC);FW.CD.addCommand(BackK);
                for (;;)
                {
                    Thread.sleep(100);
                    // Any non-null command ends the wait. The result is matched against AC and
                    // BackK below, and anything else just redraws the list.
                    clicked = FW.LC;
                    FW.LC = null;
                    if (clicked!=null) break;
                } 
                if ((clicked==AC) & (FW.L.getSelectedIndex() == admin_n)) {
                    FW.F = new Form("");
                    FW.F.setCommandListener(FW.fw);
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;
                    Image image = Image.createImage("/ADMIN.png");
                    FW.F.append(image);
                    FW.F.append("Admin settings\r\n");
                    slogin = FS.Lj("login :", alogin, 0X32, TextField.PASSWORD);
                    spass = FS.Lj("pass :",apass , 0X32, TextField.PASSWORD);
                    FW.F.append("   \r\n");
                    FW.F.append("settings to access the server with admin rights");
                    AC = new Command("Save",Command.OK,1);
                    Command BackS = new Command("Back",Command.BACK,1);
                    FW.CD.addCommand(AC);FW.CD.addCommand(BackS);
                    for (;;) {
                        Thread.sleep(100);
                        clicked = FW.LC;
                        FW.LC = null;
                        if (clicked!=null) break;
                    }
                    if (clicked==AC){
                    // Работа с хранилищем
                    sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
                    alogin = new String(FS.ja(slogin));
                    apass = new String(FS.ja(spass));
                    // Admin login and password always go to indexes 2 and 3; the client form
                    // writes 1 and 4 to 8, so the two forms never overwrite each other's fields.
                    RS.L(sett, alogin, 2);
                    RS.L(sett, apass, 3);                    
                    RS.L(sett);}
                }// ==========================================конец админских настроек
                else if ((clicked==AC) & (FW.L.getSelectedIndex() == client_n)){
                    FW.F = new Form("");
                    FW.F.setCommandListener(FW.fw);
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;
                    Image image = Image.createImage("/CLIENT.png");
                    FW.F.append(image);
                    FW.F.append("General settings\r\n");
                    slogin = FS.Lj("login :", clogin, 0X32, TextField.PASSWORD);
                    spass = FS.Lj("pass :", cpass, 0X32, TextField.PASSWORD);
                    spip = FS.Lj("IP :", cip, 0XF, TextField.PASSWORD);
                    spport = FS.Lj("port :", cport, 0X5, TextField.PASSWORD); 
                    slang = FS.Lj("Select language, now active ["+lang+"]", 1);
                    if (lang.compareTo("RU")==0?true:false)
                    {
                        // The current language is offered first. The indexes kept in ses_ru and
                        // ses_en are what the selection is matched against on save.
                        ses_ru = FS.I(slang, "RU");
                        ses_en = FS.I(slang, "EN");
                    }
                    else
                    {
                        ses_en = FS.I(slang, "EN");
                        ses_ru = FS.I(slang, "RU");
                    }
                    if (support_muz.compareTo(String.valueOf('1'))==0?true:false)
                    smuz = FS.Lj("Music support MIDP2.0, now active [YES]", 1);
                    else
                    smuz = FS.Lj("Music support MIDP2.0, now active [NO]", 1);
                    // The active music state is offered first. The YES and NO indexes are kept for
                    // matching the selection on save.
                    if (support_muz.compareTo(String.valueOf('1'))==0?true:false)
                    {
                        support_mr_t = FS.I(smuz, "YES");
                        support_mr_n = FS.I(smuz, "NO");
                    }
                    else
                    {
                        support_mr_n = FS.I(smuz, "NO");
                        support_mr_t = FS.I(smuz, "YES");
                    }
                    FW.F.append("   \r\n");
                    FW.F.append("common settings for working with client rights and setting compound.");
                    AC = new Command("Save",Command.SCREEN,1);
                    Command TableServer = new Command("Server Table",Command.SCREEN,2);
                    Command BackS = new Command("Back",Command.BACK,1);
                    FW.CD.addCommand(AC);FW.CD.addCommand(TableServer);FW.CD.addCommand(BackS);
                    for (;;) {
                        Thread.sleep(100);
                        clicked = FW.LC;
                        FW.LC = null;
                        if (clicked!=null) break;
                    } 
                    // Back, or any command other than Save and Server Table, leaves the stored
                    // settings as they were and returns to the list.
                    if (clicked==AC){
                        // Работа с хранилищем
                        sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
                        clogin = new String(FS.ja(slogin));
                        cpass=new String(FS.ja(spass));
                        cip = new String(FS.ja(spip));
                        cport = new String(FS.ja(spport));                      
 
                        // If the selection matches neither stored index, lang keeps its old value;
                        // the same holds for support_muz below.
                        if (FS.L(slang)==ses_ru)
                            lang = new String("RU");
                        
                        else    if (FS.L(slang)==ses_en)
                            lang = new String("EN");
                        if (FS.L(smuz)==support_mr_t)
                            support_muz = new String(String.valueOf('1'));
                        else    if (FS.L(smuz)==support_mr_n)
                            support_muz = new String(String.valueOf('0'));
                        RS.L(sett, lang, 1);                              
                        RS.L(sett,clogin,4);RS.L(sett,cpass,5);
                        RS.L(sett,cip,6);RS.L(sett,cport,7);
                        RS.L(sett,support_muz,8);
                        RS.L(sett);
                    } else if (clicked==TableServer){
                        // Nothing from this form is saved on this path. The fields are read again
                        // from the stored strings the next time the form opens.
                        formtablesettingsait();
                    }
                }
                else if (clicked==BackK) {
                    go=false;
                }   
            }    
            else 
            {
                FW.L = new List("Настройка", Choice.IMPLICIT);
                Display.getDisplay(FW.fw).setCurrent(FW.L); 
                FW.CD =FW.L;
                FW.L.setCommandListener(FW.fw);
                int client_n = FW.L.append("Общие настройки", Image.createImage("/CLIENT.png"));
                int admin_n = FW.L.append("Настройка прав ADMIN-a", Image.createImage("/ADMIN.png"));
                AC = new Command("Далее",Command.OK,1);
                Command BackK = new Command("Назад",Command.BACK,1);
                FW.CD.addCommand(AC);FW.CD.addCommand(BackK);
                for (;;)
                {
                    Thread.sleep(100);
                    clicked = FW.LC;
                    FW.LC = null;
                    if (clicked!=null) break;
                } 
                if ((clicked==AC) & (FW.L.getSelectedIndex() == admin_n)) {
                    FW.F = new Form("");
                    FW.F.setCommandListener(FW.fw);
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;
                    Image image = Image.createImage("/ADMIN.png");
                    FW.F.append(image);
                    FW.F.append("Админ настройки\r\n");
                    slogin = FS.Lj("login :", alogin, 0X32, TextField.PASSWORD);
                    spass = FS.Lj("pass :",apass , 0X32, TextField.PASSWORD);
                    FW.F.append("   \r\n");
                    FW.F.append("настройки для входа на сервер с админ правами");
                    AC = new Command("Сохранить",Command.OK,1);
                    Command BackS = new Command("Назад",Command.BACK,1);
                    FW.CD.addCommand(AC);FW.CD.addCommand(BackS);
                    for (;;) {
                        Thread.sleep(100);
                        clicked = FW.LC;
                        FW.LC = null;
                        if (clicked!=null) break;
                    } 
                    if (clicked==AC){
                    // Работа с хранилищем
                    sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
                    alogin = new String(FS.ja(slogin));
                    apass = new String(FS.ja(spass));
                    RS.L(sett, alogin, 2);
                    RS.L(sett, apass, 3);                    
                    RS.L(sett);}
                }// ==========================================конец админских настроек
                else if ((clicked==AC) & (FW.L.getSelectedIndex() == client_n)){
                    FW.F = new Form("");
                    FW.F.setCommandListener(FW.fw);
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;
                    Image image = Image.createImage("/CLIENT.png");
                    FW.F.append(image);
                    FW.F.append("Общие настройки\r\n");
                    slogin = FS.Lj("login :", clogin, 0X32, TextField.PASSWORD);
                    spass = FS.Lj("pass :", cpass, 0X32, TextField.PASSWORD);
                    spip = FS.Lj("IP :", cip, 0XF, TextField.PASSWORD);
                    spport = FS.Lj("port :", cport, 0X5, TextField.PASSWORD); 
                    
                    slang = FS.Lj("Выберите язык, сейчас активный ["+lang+"]", 1);
                    if (lang.compareTo("RU")==0?true:false)
                    {
                        ses_ru = FS.I(slang, "RU");
                        ses_en = FS.I(slang, "EN");
                    }
                    else
                    {
                        ses_en = FS.I(slang, "EN");
                        ses_ru = FS.I(slang, "RU");
                    }
                    if (support_muz.compareTo(String.valueOf('1'))==0?true:false)
                    smuz = FS.Lj("Поддержка музыки MIDP2.0, сейчас активность [ТАК]", 1);
                    else
                    smuz = FS.Lj("Поддержка музыки MIDP2.0, сейчас активность [НЕТ]", 1);
                    if (support_muz.compareTo(String.valueOf('1'))==0?true:false)
                    {
                        // The Russian form offers ТАК and НЕТ but stores the same "1" and "0" as
                        // the English YES and NO.
                        support_mr_t = FS.I(smuz, "ТАК");
                        support_mr_n = FS.I(smuz, "НЕТ");
                    }
                    else
                    {
                        support_mr_n = FS.I(smuz, "НЕТ");
                        support_mr_t = FS.I(smuz, "ТАК");
                    }
                    FW.F.append("   \r\n");
                    FW.F.append("общие настройки для работы с клиентскими правами и настройка соединения.");
                    AC = new Command("Сохранить",Command.SCREEN,1);
                    Command TableServer = new Command("Таблица серверов",Command.SCREEN,2);
                    Command BackS = new Command("Назад",Command.BACK,1);
                    FW.CD.addCommand(AC);FW.CD.addCommand(TableServer);FW.CD.addCommand(BackS);
                    for (;;) {
                        Thread.sleep(100);
                        clicked = FW.LC;
                        FW.LC = null;
                        if (clicked!=null) break;
                    } 
                    if (clicked==AC){
                        // Работа с хранилищем
                        sett = RS.j("SET_SERVER");// Открываем набор данных SET_SERVER
                        clogin = new String(FS.ja(slogin));
                        cpass=new String(FS.ja(spass));
                        cip = new String(FS.ja(spip));
                        cport = new String(FS.ja(spport));                      
      
                        // Same matching as the English form: an unmatched selection leaves lang
                        // unchanged.
                        if (FS.L(slang)==ses_ru)
                            lang = new String("RU");
                        
                        else    if (FS.L(slang)==ses_en)
                            lang = new String("EN");
                        if (FS.L(smuz)==support_mr_t)
                            support_muz = new String(String.valueOf('1'));
                        else    if (FS.L(smuz)==support_mr_n)
                            support_muz = new String(String.valueOf('0'));
                        RS.L(sett, lang, 1);                              
                        RS.L(sett,clogin,4);RS.L(sett,cpass,5);
                        RS.L(sett,cip,6);RS.L(sett,cport,7);
                        RS.L(sett,support_muz,8);
                        RS.L(sett);
                    }else if (clicked==TableServer){
                        formtablesettingsait();
                    }
                }
                else if (clicked==BackK) {
                    go=false;
                }   
            }
        }
    }
    // Возвращает -1, если сокет открыт, и 0 при ошибке
    private static int openportserver(String ip, String port) throws Exception {
        int pcts = Lib_binsock.open("socket://"+ip+":"+port );
        if (pcts==-1)
        return 0;
        else 
        return -1;
    }
    private static void formabout() throws Exception {
        Command Back = new Command("",Command.SCREEN,1), Update = new Command("",Command.SCREEN,1);
        FW.F = new Form("");
        FW.F.setCommandListener(FW.fw);
        Display.getDisplay(FW.fw).setCurrent(FW.F);
        FW.CD = FW.F;
        if ((lang.compareTo("RU")==0?true:false))
        {
            Image image = Image.createImage("/DEVELOP.png");
            FW.F.append(image);
            FW.F.append("ExampleSoft\r\n");
            Image image1 = Image.createImage("/SAIT.PNG");
            FW.F.append(image1);
            FW.F.append("vendor.example\r\n");
            Image image2 = Image.createImage("/MAIL.PNG");
            FW.F.append(image2);
            FW.F.append("support@vendor.example");
            Back = new Command("Назад",Command.OK,1);
            Update = new Command("Обновить программу",Command.SCREEN,1);
        }
        else
        {
            Image image = Image.createImage("/DEVELOP.png");
            FW.F.append(image);
            FW.F.append("ExampleSoft\r\n");
            Image image1 = Image.createImage("/SAIT.PNG");
            FW.F.append(image1);
            FW.F.append("vendor.example\r\n");
            Image image2 = Image.createImage("/MAIL.PNG");
            FW.F.append(image2);
            FW.F.append("support@vendor.example");
            Back = new Command("Back",Command.OK,1);
            Update = new Command("Update program",Command.SCREEN,1);
        }
        FW.CD.addCommand(Back);FW.CD.addCommand(Update);
        for (;;)
        {
            Thread.sleep(100);
            clicked = FW.LC;
            FW.LC = null;
            if (clicked!=null) break;
        } 
        // Any command other than Update, including Back, simply returns.
        if (clicked==Update)
        {
            FW.F = new Form("");
            FW.F.setCommandListener(FW.fw);
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD = FW.F;
            if ((lang.compareTo("RU")==0?true:false))
                zastavka("Запрос на обновление программы");
            else   zastavka("Inquiry for renovation of the program");
            // The one-second pause keeps the splash text on screen before the platform request is
            // made.
            Thread.sleep(1000);
            Lib_m2.platform_request("http://vendor.example/download/clientshpora.jad");                    
            FW.fw.destroyApp(true);
            // Joining the current thread waits for itself and never returns, so after destroyApp
            // this thread stays blocked here for good.
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
    }
}
