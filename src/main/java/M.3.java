import javax.microedition.lcdui.game.GameCanvas;

public final class M extends GameCanvas
implements Runnable {
    private static String lang;
    private static String prom_readdatafromport;

    /* 
     * Считываем данные из порта.
     * Остаток после разделителя '@' сохраняется в prom_readdatafromport для следующего чтения.
     */
    private static String readdatafromport()
    throws Exception {
        final String mark = new String("@");
        final String err_str = new String("<ERROR>");
        final String image = new String("<IMG>");
        final String msg_image = new String("<MsgIMG>");
        final String end_image = new String("</MsgIMG>@");
        final String tag_end_image = new String("</MsgIMG>");
        final String end__markdetail = new String("<ReadMenu_Detail_Ok>@");
        final String tag__markdetail = new String("<ReadMenu_Detail_Ok>");
        int cntbuf=0;
        String msgdata=new String();
        String readdata=new String();
        String inputdata=new String();
        String preInput=new String (prom_readdatafromport);
        readdata = new String("");
        String msgerrtext = new String("");
        if (preInput.compareTo("")==0 | (preInput.compareTo("")!=0 & preInput.indexOf(mark)==(-1))) {
            cntbuf = Lib_binsock.available();
            if(cntbuf==(-1)) {
                if(lang.compareTo("RU")==0) {
                    showmsg("<Msg><Text>Пропало соединение</Text></Msg>");
                } else {
                    showmsg("<Msg><Text>Lost connection</Text></Msg>");
                }
                msgerrtext = new String(err_str);
            }//if
            if(cntbuf!=(-1) & cntbuf!=0) {
                msgdata = Lib_binsock.read_bin(cntbuf);
                String input = new String (msgdata);
                inputdata = new String(preInput+input);
                boolean fl_orij_e2=false;
        
                while(!fl_orij_e2) {
                    if(inputdata.indexOf(image)!=(-1)) {
                        boolean zz = false;
                        // Изображение дочитываем до завершающего тега с разделителем '@'
                        while(!zz) {
                            cntbuf = Lib_binsock.available();
                            if(cntbuf==(-1)) {
                                msgerrtext = new String(err_str);
                                if(lang.compareTo("RU")==0) {
                                    showmsg("<Msg><Text>Пропало соединение</Text></Msg>");
                                } else {
                                    showmsg("<Msg><Text>Lost connection</Text></Msg>");
                                }
                            }
                            if(cntbuf!=(-1) & cntbuf!=0) {
                                msgdata = Lib_binsock.read_bin(cntbuf);
                                input = new String (msgdata);
                                inputdata = inputdata + input;
                            }//if  
                            if ((inputdata.indexOf(end__markdetail)!=(-1)) | (inputdata.indexOf(end_image)!=(-1)))
                                zz=true;
                        }//while
                        if (inputdata.indexOf(end__markdetail)!=(-1)) {
                            readdata = new String(inputdata.substring(0, inputdata.indexOf(end__markdetail)) + 
                            tag__markdetail);
                            if (inputdata.indexOf(end__markdetail)!=(inputdata.length()-end__markdetail.length()))
                                prom_readdatafromport=new String(inputdata.substring(inputdata.indexOf(end__markdetail)+((end__markdetail).length()), inputdata.length()));
                            else 
                                prom_readdatafromport=new String("");
                        } else { 
                            if (inputdata.indexOf(end_image)!=(-1)) {
                                readdata = new String(inputdata.substring(0, inputdata.indexOf(end_image)) + tag_end_image);
                                if (inputdata.indexOf(end_image)!=(inputdata.length()-end_image.length()))
                                    prom_readdatafromport=new String(inputdata.substring(inputdata.indexOf(end_image)+((end_image).length()), inputdata.length()));
                                else 
                                    prom_readdatafromport=new String("");
                            }//if 
                        }//if  
                        fl_orij_e2 = true;
                    } else {
                        if(inputdata.indexOf(mark)!=(-1)) {
                            readdata = new String (inputdata.substring(0, inputdata.indexOf(mark)));
                            if (inputdata.indexOf(mark)!=(inputdata.length()-1))
                                prom_readdatafromport=new String(inputdata.substring(inputdata.indexOf(mark)+1, inputdata.length()));
                            else 
                                prom_readdatafromport=new String("");
                            fl_orij_e2 = true;
                        } else {
                            cntbuf = Lib_binsock.available();
                            if (cntbuf==(-1)) {
                                msgerrtext = new String(err_str);
                                fl_orij_e2 = true;
                                if(lang.compareTo("RU")==0) {
                                    showmsg("<Msg><Text>Пропало соединение</Text></Msg>");
                                } else {
                                    showmsg("<Msg><Text>Lost connection</Text></Msg>");
                                }
                            }
                            if(cntbuf!=(-1) & cntbuf!=0) {
                                msgdata = Lib_binsock.read_bin(cntbuf);
                                input = new String (msgdata);
                                inputdata = inputdata + input;
                            }  
                        }//if
                    }//if
                } //while 
            }//if
        } else {
            if (preInput.indexOf(mark)!=(-1)) {
                readdata = new String (preInput.substring(0,preInput.indexOf(mark)));
                if (preInput.indexOf(mark)!=(preInput.length()-1))
                    prom_readdatafromport=new String(preInput.substring(preInput.indexOf(mark)+1, preInput.length()));
                else 
                    prom_readdatafromport=new String("");
            } 
        }//if   
        if(msgerrtext.compareTo("<ERROR>")==0) {
            readdata = new String(err_str);
        } else {
            if(readdata.compareTo("")!=0) {
	      
                if(readdata.indexOf(msg_image)!=(-1)) {
                    String replacechar;
                    String parsetag="Text";
                    replacechar=parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                    String new_replace = new String(replacechar);
                    new_replace = Lib_proweb.base64_decode(new_replace);
                    new_replace = Lib_proweb.encode(new_replace, "utf-8", err_str);
                    String sett_pict_str = new String(new_replace);
                    sett_pict_str = new String(readdata.substring(0,readdata.indexOf("<"+parsetag+">")+
                    ("<"+parsetag+">").length())+sett_pict_str+
                    readdata.substring(readdata.indexOf("</"+parsetag+">"),readdata.length()));
                    readdata = new String(sett_pict_str);
                } else {
                    if(readdata.indexOf("<BigDetail>")!=(-1)) {
                        String returnstring=new String("");
                        String li = new String();
                        String parsetag="N";
                        li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                        if (li.compareTo("")!=0) {
                            li = Lib_proweb.base64_decode(li);
                            li = Lib_proweb.encode(li, "utf-8", err_str);
                            li = new String(readdata.substring(0,readdata.indexOf("<"+parsetag+">")+
                            ("<"+parsetag+">").length())+li+
                            readdata.substring(readdata.indexOf("</"+parsetag+">"),readdata.length()));
                            readdata = new String(li);
                        }
                        parsetag="V";
                        li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                        if (li.compareTo("")!=0) {
                            li = Lib_proweb.base64_decode(li);
                            li = Lib_proweb.encode(li, "utf-8", err_str);
                            li = new String(readdata.substring(0,readdata.indexOf("<"+parsetag+">")+
                            ("<"+parsetag+">").length())+li+
                            readdata.substring(readdata.indexOf("</"+parsetag+">"),readdata.length()));
                            readdata = new String(li);
                        }
                        parsetag="KilP";
                        li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                        int cl=S.parseInt(li);
                        // Части P1..Pn собираются в один тег <P> в конце строки
                        for(int i=1; i<=cl; i++) {
                            if (readdata.indexOf("<P"+i+">")==(-1) | readdata.indexOf("</P"+i+">")==(-1))
                                break;
                            li = parsetext(readdata, "<P"+i+">", "</P"+i+">");
                            li=Lib_proweb.base64_decode(li);
                            li=Lib_proweb.encode(li, "utf-8", err_str);
                               returnstring = returnstring+li;
                            li = new String(readdata.substring(0,readdata.indexOf("<P"+i+">"))+
                            readdata.substring(readdata.indexOf("</P"+i+">")+("</P"+i+">").length(),readdata.length()));
                            readdata = new String(li);
                        }
                        if(returnstring.compareTo("")!=0) {
                            returnstring = new String(readdata+"<P>"+returnstring+"</P>");
                            readdata = new String(returnstring);
                        }
                    } else {
                        if(readdata.indexOf("<BigMenu>")!=(-1)) {
                            String li = new String();
                            String parsetag="NameMainGrupa";
                            li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                            if (li.compareTo("")!=0) {
                                li = Lib_proweb.base64_decode(li);
                                li = Lib_proweb.encode(li, "utf-8", err_str);
                                li = new String(readdata.substring(0,readdata.indexOf("<"+parsetag+">")+
                                ("<"+parsetag+">").length())+li+
                                readdata.substring(readdata.indexOf("</"+parsetag+">"),readdata.length()));
                                readdata = new String(li);
                            }
                            parsetag="KilPozMenu";
                            li = parsetext(readdata, "<"+parsetag+">", "</"+parsetag+">");
                            int cl=S.parseInt(li);
                            for(int i=1; i<=cl; i++) {
                                if (readdata.indexOf("<N"+i+">")==(-1) | readdata.indexOf("</N"+i+">")==(-1))
                                    break;
                                li = parsetext(readdata, "<N"+i+">", "</N"+i+">");
                                li=Lib_proweb.base64_decode(li);
                                li=Lib_proweb.encode(li, "utf-8", err_str);
                                li = new String(readdata.substring(0,readdata.indexOf("<N"+i+">")+
                                ("<N"+i+">").length())+li+readdata.substring(readdata.indexOf("</N"+i+">"),readdata.length()));
                                readdata = new String(li);
                            }//for
                        } else {
                            String replacechar=Lib_proweb.base64_decode(readdata);
                            replacechar=Lib_proweb.encode(replacechar, "utf-8", err_str);
                            readdata = new String(replacechar);
                        }//if
                    }//if    
                }//if
            }//if  
        }//if  
        return readdata;
     } //readdatafromport
}
