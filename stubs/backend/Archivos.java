package backend;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Backend stand-in, files the app loads from the server: any /img/... answers the placeholder
 * PNG, any /pdf/... a one-page PDF titled with its name, /comprobantes/... the receipts uploaded.
 * Other paths (the welcome video, for one) answer 404.
 */
final class Archivos {

    private Archivos() {
    }

    static void registra(BackendServer s) {
        final byte[] png = recurso("placeholder.png");
        s.ruta("GET", "/img/**", p -> BackendServer.Crudo.datos("image/png", png));
        s.ruta("GET", "/pdf/**", p -> BackendServer.Crudo.datos("application/pdf", pdf(p.p(0))));
        s.ruta("GET", "/comprobantes/*", p -> {
            byte[] b = s.estado.comprobantes.get(p.p(0));
            return b == null ? BackendServer.Crudo.noEncontrado() : BackendServer.Crudo.datos("image/jpeg", b);
        });
    }

    private static byte[] recurso(String nombre) {
        try (InputStream in = Archivos.class.getResourceAsStream(nombre)) {
            if (in == null)
                throw new IllegalStateException("backend/" + nombre + " no está en el class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A valid one-page PDF whose only text is the title. */
    static byte[] pdf(String titulo) {
        String t = titulo.replaceAll("[^A-Za-z0-9 ._-]", " ");
        String contenido = "BT /F1 18 Tf 72 760 Td (" + t + ") Tj ET";
        String[] objetos = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + contenido.length() + " >>\nstream\n" + contenido + "\nendstream",
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] posiciones = new int[objetos.length];
        for (int i = 0; i < objetos.length; i++) {
            posiciones[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objetos[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objetos.length + 1).append("\n0000000000 65535 f \n");
        for (int pos : posiciones)
            sb.append(String.format("%010d 00000 n \n", pos));
        sb.append("trailer\n<< /Size ").append(objetos.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
