/*
 * Carries the answer to a credit request: a folio, the montosQuincena and totalPagar amounts,
 * whether it was approved, and a message. folio and mensaje start as empty text, the amounts at 0
 * and aprobado at false. An object filled only partly through the setters therefore keeps these
 * values in its other fields, and toString prints them rather than null.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

public class RespuestaCreditoRmmDTO implements Serializable {
	private String folio="";
	private double montosQuincena;
	private double totalPagar;
	private boolean aprobado;

    private  String mensaje="";

    public String getFolio() {
		return folio;
	}
	public void setFolio(String folio) {
		this.folio = folio;
	}
	public double getMontosQuincena() {
		return montosQuincena;
	}
	public void setMontosQuincena(double montosQuincena) {
		this.montosQuincena = montosQuincena;
	}
	public double getTotalPagar() {
		return totalPagar;
	}
	public void setTotalPagar(double totalPagar) {
		this.totalPagar = totalPagar;
	}
	public boolean isAprobado() {
		return aprobado;
	}
	public void setAprobado(boolean aprobado) {
		this.aprobado = aprobado;
	}

	public String getMensaje() {
		return mensaje;
	}
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	@Override
	public String toString() {
		return "RespuestaCreditoRmmDTO{" +
				"folio=" + folio +
				", montosQuincena=" + montosQuincena +
				", totalPagar=" + totalPagar +
				", aprobado=" + aprobado +
				", mensaje=" + mensaje +
				'}';
	}
}
