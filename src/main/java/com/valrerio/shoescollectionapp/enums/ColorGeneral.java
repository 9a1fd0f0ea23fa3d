/*
 * Pairs two-letter codes with a Spanish colour name and a hex colour string, letting callers turn
 * a colour name into a display colour.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum ColorGeneral implements Serializable {

    /**
     * Lookups go by the nombre string, not by these two-letter constant names.
     */
    AM("AMARILLO", "#ffeb3b"), AZ("AZUL", "#29A6DD"), BG("BEIGE", "#EDDAB2"), BL("BLANCO", "#FFFFFF"),
    CF("CAFE", "#A17C52"), GR("GRIS", "#AEAEAE"), MN("MARINO", "#022395"), MD("MORADO", "#8E278A"),
    MT("MULTICOLOR", "#123456"), NG("NEGRO", "#000000" ), NR("NARANJA", "#F28E1E"), LL("LILA", "#D7BCCF"),
    OL("OLIVO", "#BED600"), OR("ORO", "#ffc400"), RJ("ROJO", "#FF0400"), RS("ROSA", "#E81E79"),
    VN("VINO", "#A71C34"), VR("VERDE", "#39B04A");

    private final String nombre;
    private final String color;

    ColorGeneral(String nombre, String color) {
        this.nombre = nombre;
        this.color = color;
    }

    public String getNombre() {
        return nombre;
    }
    public String getColor() {
        return color;
    }

    /**
     * Exact, case-sensitive match on nombre: getColor("ROJO") gives "#FF0400", while "rojo", null
     * or an unknown name gives white "#FFFFFF". Because equals is called on the constant's name, a
     * null argument does not throw.
     */
    public static String getColor(String nombre){
       String response = BL.getColor();
       for(ColorGeneral color : values()){
           if(color.getNombre().equals(nombre)){
               response = color.getColor();
               break;
           }
       }
       return response;
    }
}
