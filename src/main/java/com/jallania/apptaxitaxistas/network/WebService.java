/*
 * Sends the driver app's requests to a back end, each at a path appended to AppUtils.serverUrl,
 * and copies each reply into a result object that the caller gets back or passes in. Most JSON
 * calls fill a Hashtable and delegate to postRequest. Login, password change and history send
 * name-value pairs through req.c instead, and rememberPassword puts the user in a GET query
 * string. Every request is an anonymous d subclass whose overrides write success and message into
 * that result object. The class holds no fields, so calls share no state beyond the objects passed
 * in.
 */
package com.jallania.apptaxitaxistas.network;

import com.codename1.d.d;
import com.codename1.d.k;
import com.codename1.d.n;
import com.codename1.i.c_2;
import com.codename1.j.a_2;
import com.codename1.l.f_2;
import com.codename1.l.j;
import com.jallania.apptaxitaxistas.app.taxi.HistoryDto;
import com.jallania.apptaxitaxistas.app.taxi.ResponseBase;
import com.jallania.apptaxitaxistas.app.taxi.SelectedServiceOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.TaxiOutputDto;
import com.jallania.apptaxitaxistas.app.taxi.VerifyLoginDriverOutputDto;
import com.jallania.apptaxitaxistas.messages.UserMessage;
import com.jallania.apptaxitaxistas.parsing.AppUtils;
import com.jallania.apptaxitaxistas.parsing.DriverParser;
import app.taxi.MainController;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class WebService implements Serializable {

    /**
     * Percent-encodes the UTF-8 bytes of value, keeping only letters, digits and the four marks -
     * _ . ~ as they are. For example, "ana maria" becomes "ana%20maria", and "é" (bytes C3 A9)
     * becomes "%C3%A9". A null value becomes the literal "null" through String.valueOf. If UTF-8
     * is unsupported, the platform default charset is used instead.
     */
    private static String encodeParam(String value) {
        String text = String.valueOf(value);
        byte[] bytes;
        try {
            bytes = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        String hex = "0123456789ABCDEF";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns a negative Java byte such as (byte) 0xC3, which is -61, into
            // 195. Without it, c >> 4 would be negative and hex.charAt would throw.
            int c = b & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                sb.append((char) c);
            } else {
                // High nibble, then low nibble. For a space, c = 32 gives 32 >> 4 = 2 and 32 & 0xF
                // = 0, so the output is "%20".
                sb.append('%').append(hex.charAt(c >> 4)).append(hex.charAt(c & 0xF));
            }
        }
        return sb.toString();
    }

    /**
     * Builds the command that the request methods hand to error.d, bound to one specific request.
     */
    public static f_2 createCancelCommand(final d request, final j error) {
        return new f_2(null) {
            @Override
			public void a(com.codename1.l.b.a_2 evt) {
                super.a(evt);
                k.a("Pasó por createCancelWSCommand actionPerformed");
                // The method is public, so it guards against a null error even though every caller
                // here attaches the command only when error is non-null. The request is passed to
                // n.e().c before bH is called on error.
                if (error != null) {
                    n.e().c(request);
                    error.bH();
                }
            }
        };
    }

    /**
     * Shared path for the JSON POST calls. It finishes the caller's map, serializes it once, and
     * returns a ResponseBase that only the overrides below fill in. urlServicio is appended to
     * AppUtils.serverUrl, so it must begin with "/".
     */
    private ResponseBase postRequest(Hashtable<String, Object> datos, String urlServicio, String user, String password, final j error) {
        // Writes into the caller's own map. Any existing "user" or "password" key is overwritten,
        // and a null user or password throws, because Hashtable rejects null values.
        datos.put("user", user);
        datos.put("password", password);
        // The payload string is fixed here, so later changes to datos have no effect on what the
        // OutputStream override writes.
        final String payload = c_2.a(datos).toString();

        final ResponseBase response = new ResponseBase();

        // Anonymous request subclass. Each override reports into the response captured above, and
        // the data field keeps the last parsed reply map.
        final d req = new d() {
            Hashtable data;

            // An error code leads to the connection-error text, while a thrown exception (below)
            // leads to the generic exception text. This lets the UI tell the two cases apart.
            protected void a(int error, String errorMessage) {
                response.setSuccess(false);
                response.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
            }

            protected void a(InputStream in) throws IOException {
                try {
                    com.codename1.d.j p = new com.codename1.d.j();
                    InputStreamReader reader = new InputStreamReader(in);
                    data = p.a(reader);
                    // Success requires the "result" value to equal the String "true" exactly. A
                    // Boolean true, or the text "TRUE", leaves success false.
                    response.setSuccess("true".equals(data.get("result")));
                    response.setMessage(AppUtils.translateMessage((String) data.get("message")));
                } catch (Exception e) {
                    response.setSuccess(false);
                    response.setMessage(e.toString());
                    e.printStackTrace();
                }
            }

            protected void a(OutputStream os) throws IOException {
                os.write(payload.getBytes("UTF-8"));
            }

            protected void a(Exception err) {
                response.setSuccess(false);
                response.setMessage(UserMessage.MSJ_ERROR_EXCEPCION.getText());
                err.printStackTrace();
            }
        };
        req.a(60000);
        req.d("application/json");
        // The full URL is serverUrl plus the caller's path, for example serverUrl +
        // "/service/applyForService".
        req.f(AppUtils.serverUrl + urlServicio);
        k.a("req url: " + req.B());
        req.a(true);
        req.a("POST");
        req.c(true);
        // Ties a cancel action to this exact request object, so a later cancel refers to the same
        // req that is passed to n.e().a.
        if (error != null) {
            error.d(createCancelCommand(req, error));
        }
        n.e().a(60000);
        n.e().a(req);
        return response;
    }

    /**
     * Static variant that does not use postRequest. It reads credentials from the logged-in output
     * and writes the reply back into that same object, overwriting its success and message.
     * appState must be non-null, because Hashtable rejects null values.
     */
    public static void saveAppState(final VerifyLoginDriverOutputDto output, String appState, MainController mainController, final j error) {
        String user = output.getUserName();
        String password = output.getPassword();
        // Requires a session that already has a taxi; otherwise getTaxi or getTaxiId throws before
        // any request is built.
        TaxiOutputDto taxi = mainController.getSession().getTaxi();

        final SimpleDateFormat dateFormat = new SimpleDateFormat(AppUtils.dateTimePattern);
        final Hashtable datos = new Hashtable();
        datos.put("driverId", output.getDriverId());
        datos.put("taxiId", taxi.getTaxiId());
        datos.put("stateValue", appState);
        // appDate is the device clock at call time, formatted with AppUtils.dateTimePattern.
        datos.put("appDate", dateFormat.format(new Date()));
        datos.put("user", user);
        datos.put("password", password);
        final String payload = c_2.a(datos).toString();

        final d req = new d() {
            Hashtable<String, Object> data = new Hashtable<>();

            protected void a(int error, String errorMessage) {
                k.a("codigo error: " + error);
                k.a("mensaje: " + errorMessage);
                output.setSuccess(false);
                output.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
            }

            protected void a(InputStream in) throws IOException {
                com.codename1.d.j p = new com.codename1.d.j();
                p.a((String) null, (String) null);
                InputStreamReader reader = new InputStreamReader(in);
                data = p.a(reader);
                // A missing "result" counts as "false". Boolean.parseBoolean ignores case and
                // accepts a Boolean value through toString, so both "TRUE" and true give success.
                // Unlike postRequest, the message is not translated and may be null.
                String result = data.get("result") != null ? data.get("result").toString() : "false";
                String message = data.get("message") != null ? data.get("message").toString() : null;

                output.setSuccess(Boolean.parseBoolean(result));
                output.setMessage(message);
            }

            protected void a(OutputStream os) throws IOException {
                os.write(payload.getBytes("UTF-8"));
            }

            protected void a(Exception err) {
                err.printStackTrace();
                output.setSuccess(false);
                output.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
            }
        };
        req.a(60000);
        req.d("application/json");
        req.f(AppUtils.serverUrl + "/transaction/saveAppState");
        k.a("req url: " + req.B());
        req.a(true);
        req.a("POST");
        req.c(true);
        if (error != null) {
            error.d(createCancelCommand(req, error));
        }
        n.e().a(60000);
        n.e().a(req);
    }

    /**
     * Fetches the details of one service for the driver. It has no error parameter, so no cancel
     * command is attached. A null id throws NullPointerException before any request exists.
     */
    public SelectedServiceOutputDto getSelectedService(Double driverId, Double serviceId, Double taxiId, String user, String password) {
        Hashtable datos = new Hashtable();
        // Ids travel as whole numbers in strings; longValue truncates, so 42.0 and 42.9 both
        // become "42".
        datos.put("driverId", String.valueOf(driverId.longValue()));
        datos.put("serviceId", String.valueOf(serviceId.longValue()));
        datos.put("taxiId", String.valueOf(taxiId.longValue()));
        datos.put("user", user);
        datos.put("password", password);
        final String payload = c_2.a(datos).toString();

        final SelectedServiceOutputDto response = new SelectedServiceOutputDto();

        final d req = new d() {
            Hashtable data;

            protected void a(int error, String errorMessage) {
                response.setSuccess(false);
                response.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
            }

            protected void a(InputStream in) throws IOException {
                try {
                    com.codename1.d.j p = new com.codename1.d.j();
                    InputStreamReader reader = new InputStreamReader(in);
                    data = p.a(reader);
                    // Apart from success and message, the reply fills address, clientName, and
                    // landmark, which comes from the "clue" key. A non-String value in any of them
                    // causes a ClassCastException, which the catch below turns into a failure.
                    response.setSuccess("true".equals(data.get("result")));
                    response.setMessage(AppUtils.translateMessage((String) data.get("message")));
                    response.setAddress((String) data.get("address"));
                    response.setLandmark((String) data.get("clue"));
                    response.setClientName((String) data.get("clientName"));
                } catch (Exception e) {
                    response.setSuccess(false);
                    response.setMessage(e.toString());
                    e.printStackTrace();
                }
            }

            protected void a(OutputStream os) throws IOException {
                os.write(payload.getBytes("UTF-8"));
            }

            protected void a(Exception err) {
                response.setSuccess(false);
                response.setMessage(UserMessage.MSJ_ERROR_EXCEPCION.getText());
                err.printStackTrace();
            }
        };
        req.a(60000);
        req.d("application/json");
        req.f(AppUtils.serverUrl + "/service/getSelectedService");
        req.a(true);
        req.a("POST");
        req.c(true);
        n.e().a(60000);
        n.e().a(req);
        return response;
    }

    /**
     * Places the driver's bid on a service at the given coordinates, with idRango sent as
     * answerRangeId.
     */
    public ResponseBase applyForService(Double serviceId, Double driverId, Double taxiId, long idRango, Double latitude, Double longitude, String user, String password, j error) {
        Hashtable<String, Object> datos = new Hashtable<>();
        Hashtable location = new Hashtable();
        // driverId is put as a Long, so it serializes as a number, while serviceId and taxiId go
        // in as strings.
        datos.put("driverId", driverId.longValue());
        datos.put("serviceId", String.valueOf(serviceId.longValue()));
        datos.put("taxiId", String.valueOf(taxiId.longValue()));
        datos.put("answerRangeId", String.valueOf(idRango));
        // A null coordinate is sent as a single space, not dropped, so the nested location map
        // always has both keys.
        location.put("latitude", latitude != null ? latitude.toString() : " ");
        location.put("longitude", longitude != null ? longitude.toString() : " ");
        datos.put("location", location);
        return postRequest(datos, "/service/applyForService", user, password, error);
    }

    /**
     * Sends the code the driver entered for a service.
     */
    public ResponseBase verifyServiceCode(Double serviceId, Double driverId, Double taxiId, String codeService, String user, String password, j error) {
        Hashtable<String, Object> datos = new Hashtable<>();
        datos.put("serviceId", String.valueOf(serviceId.longValue()));
        datos.put("driverId", String.valueOf(driverId.longValue()));
        // String.valueOf turns a null code into the text "null", so a request is still sent.
        datos.put("code", String.valueOf(codeService));
        datos.put("taxiId", String.valueOf(taxiId.longValue()));

        return postRequest(datos, "/service/verifyServiceCode", user, password, error);
    }

    /**
     * Finishes a service, optionally reporting where the passenger was dropped.
     */
    public ResponseBase finishService(Double idServicio, Double driverId, Double taxiId, String user, String password, String latitudeEnd, String longitudeEnd, j error) {
        Hashtable<String, Object> datos = new Hashtable<>();
        datos.put("serviceId", String.valueOf(idServicio.longValue()));
        datos.put("driverId", String.valueOf(driverId.longValue()));
        datos.put("taxiId", String.valueOf(taxiId.longValue()));
        // Drop coordinates are added only when both are present and non-blank after trimming. If
        // only one is given, neither is sent. The untrimmed originals are what go into the map.
        if (latitudeEnd != null && !AppUtils.isNullOrEmpty(latitudeEnd.trim())
                && longitudeEnd != null && !AppUtils.isNullOrEmpty(longitudeEnd.trim())) {
            datos.put("dropLatitude", latitudeEnd);
            datos.put("dropLongitude", longitudeEnd);
        }

        return postRequest(datos, "/service/driverFinishService", user, password, error);
    }

    /**
     * Logs the driver out of the given taxi via postRequest, which adds the credentials.
     */
    public ResponseBase logoutDriver(Double driverId, Double taxiId, String user, String password, j error) {
        Hashtable<String, Object> datos = new Hashtable<>();
        datos.put("driverId", String.valueOf(driverId.longValue()));
        datos.put("taxiId", String.valueOf(taxiId.longValue()));

        return postRequest(datos, "/security/logoutDriver", user, password, error);
    }

    /**
     * Sends the driver's new state. stateValue must be non-null because of Hashtable.
     */
    public ResponseBase updateStateDriver(Double driverId, Double taxiId, String stateValue, String user, String password, j error) {
        Hashtable<String, Object> datos = new Hashtable<>();
        datos.put("driverId", String.valueOf(driverId.longValue()));
        datos.put("taxiId", String.valueOf(taxiId.longValue()));
        datos.put("stateValue", stateValue);

        return postRequest(datos, "/transaction/updateStateDriver", user, password, error);
    }

    /**
     * Reports the taxi's position. It passes null as error, so no cancel command is created for
     * this request.
     */
    public ResponseBase updateTaxiDriverPosition(Double driverId, Double taxiId, String latitude, String longitude, String user, String password) {
        Hashtable<String, Object> datos = new Hashtable<>();
        Hashtable locationData = new Hashtable();
        // Without a push key yet: register, wait a moment and send the new key along
        if (AppUtils.isNullOrEmpty(a_2.a())) {
            MainController.registerForPush();
            AppUtils.sleepMillis(1000L);
            // The value is read again after the pause instead of reusing the earlier empty result.
            // deviceKey is sent only on this branch.
            datos.put("deviceKey", a_2.a());
        }
        datos.put("driverId", String.valueOf(driverId.longValue()));
        datos.put("taxiId", String.valueOf(taxiId.longValue()));
        locationData.put("latitude", latitude);
        locationData.put("longitude", longitude);
        datos.put("location", locationData);

        // latitude and longitude are stored unchanged in a nested location map and must be
        // non-null.
        return postRequest(datos, "/transaction/updateTaxiDriverPosition", user, password, null);
    }


    /**
     * Binds the driver to a taxi and registers the device. deviceKey, osType and imei must all be
     * non-null, because Hashtable.put rejects null values.
     */
    public ResponseBase associateTaxi(Double driverId, Double taxiId, String user, String password, boolean logoutOther, String deviceKey, String osType, String imei, j error) {
        Hashtable<String, Object> datos = new Hashtable<>();
        datos.put("driverId", String.valueOf(driverId.longValue()));
        datos.put("taxiId", String.valueOf(taxiId.longValue()));
        // logoutOther goes in as a Boolean, so it serializes as a JSON boolean rather than a
        // string.
        datos.put("logoutOther", logoutOther);
        datos.put("deviceKey", deviceKey);
        datos.put("osType", osType);
        datos.put("imei", imei);

        return postRequest(datos, "/transaction/associateTaxi", user, password, error);
    }

    /**
     * Logs in with the five values passed as name-value pairs to req.c, with no JSON payload and
     * no OutputStream override. It returns the DTO that the overrides fill in; the same DTO is
     * later passed to saveAppState, rememberPassword and changePassword.
     */
    public VerifyLoginDriverOutputDto loginDriver(String user, String password, String deviceKey, String osType, String imei, final j error) {
        final VerifyLoginDriverOutputDto output = new VerifyLoginDriverOutputDto();

        final d req = new d() {
            Hashtable data;

            protected void a(int error, String errorMessage) {
                output.setSuccess(false);
                output.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
            }

            protected void a(InputStream in) throws IOException {
                try {
                    com.codename1.d.j p = new com.codename1.d.j();
                    InputStreamReader reader = new InputStreamReader(in);
                    data = p.a(reader);
                    // DriverParser.fillDriver decides how the reply map fills the DTO, including
                    // its success flag. Anything it throws becomes a failure carrying the
                    // exception text.
                    DriverParser.fillDriver(output, data);
                } catch (Exception e) {
                    output.setSuccess(false);
                    output.setMessage(e.toString());
                    e.printStackTrace();
                }
            }

            protected void a(Exception err) {
                output.setSuccess(false);
                output.setMessage(UserMessage.MSJ_ERROR_EXCEPCION.getText());
                err.printStackTrace();
            }
        };
        req.a(60000);
        // Unlike the JSON calls, the content type here is form-urlencoded, to match the req.c
        // pairs.
        req.d("application/x-www-form-urlencoded");
        req.f(AppUtils.serverUrl + "/security/verifyLoginDriver");
        req.c("user", user);
        req.c("password", password);
        req.c("deviceKey", deviceKey);
        req.c("osType", osType);
        req.c("imei", imei);
        k.a("req url: " + AppUtils.serverUrl + "/security/verifyLoginDriver");
        req.a(true);
        req.a("POST");
        req.c(true);
        if (error != null) {
            error.d(createCancelCommand(req, error));
        }

        n.e().a(60000);
        n.e().a(req);
        return output;
    }

    /**
     * Requests a password reminder for output's user via GET, writing the outcome into output.
     */
    public void rememberPassword(final VerifyLoginDriverOutputDto output, final j error) {
        String user = output.getUserName();

        final d req = new d() {
            Hashtable<String, Object> data = new Hashtable<>();

            protected void a(int errorCode, String errorMessage) {
                k.a("codigo error: " + errorCode);
                k.a("mensaje: " + errorMessage);
                output.setSuccess(false);
                output.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
            }

            protected void a(InputStream in) throws IOException {
                com.codename1.d.j p = new com.codename1.d.j();
                p.a((String) null, (String) null);
                InputStreamReader reader = new InputStreamReader(in);
                data = p.a(reader);
                String result = data.get("result") != null ? data.get("result").toString() : "false";
                String message = data.get("message") != null ? data.get("message").toString() : null;

                output.setSuccess(Boolean.parseBoolean(result));
                output.setMessage(message);
            }

            // The error is classified by its message: an empty message, "Unreachable", or text
            // containing "ENETUNREACH" gives the connection-error text; anything else gives the
            // generic exception text. indexOf runs only after the first two tests have failed.
            protected void a(Exception err) {
                err.printStackTrace();
                output.setSuccess(false);
                // Missing message or unreachable network counts as a connection error
                if (AppUtils.isNullOrEmpty(err.getMessage())
                        || "Unreachable".equals(err.getMessage())
                        || err.getMessage().indexOf("ENETUNREACH") != -1) {
                    output.setSuccess(false);
                    output.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
                } else {
                    output.setSuccess(false);
                    output.setMessage(UserMessage.MSJ_ERROR_EXCEPCION.getText());
                }
            }
        };
        req.a(60000);
        req.d("application/json");
        // The user is the only parameter and is percent-encoded into the query string, for example
        // "ana maria" becomes "?user=ana%20maria".
        req.f(AppUtils.serverUrl + "/security/rememberPassword?user=" + encodeParam(user));
        k.a("req url: " + req.B());
        req.a(false);
        req.a("GET");
        req.c(true);
        if (error != null) {
            error.d(createCancelCommand(req, error));
        }

        n.e().a(60000);
        n.e().a(req);
    }

    /**
     * Sends the current password taken from output together with newPassword as form pairs. Any
     * thrown exception is reported with the connection-error text, unlike postRequest, which uses
     * the generic exception text.
     */
    public void changePassword(final VerifyLoginDriverOutputDto output, String newPassword, final j error) {
        String user = output.getUserName();
        String password = output.getPassword();

        final d req = new d() {
            Hashtable<String, Object> data = new Hashtable<>();

            protected void a(int errorCode, String errorMessage) {
                k.a("codigo error: " + errorCode);
                k.a("mensaje: " + errorMessage);
                output.setSuccess(false);
                output.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
            }

            protected void a(InputStream in) throws IOException {
                com.codename1.d.j p = new com.codename1.d.j();
                p.a((String) null, (String) null);
                InputStreamReader reader = new InputStreamReader(in);
                data = p.a(reader);
                String result = data.get("result") != null ? data.get("result").toString() : "false";
                String message = data.get("message") != null ? data.get("message").toString() : null;

                output.setSuccess(Boolean.parseBoolean(result));
                output.setMessage(message);
            }

            protected void a(Exception err) {
                err.printStackTrace();
                output.setSuccess(false);
                output.setMessage(UserMessage.MSJ_ERROR_CONEXION_SERVIDOR.getText());
            }
        };
        req.a(60000);
        req.d("application/x-www-form-urlencoded");
        req.f(AppUtils.serverUrl + "/security/changePassword");
        req.c("user", user);
        req.c("password", password);
        req.c("newPassword", newPassword);
        k.a("req url: " + AppUtils.serverUrl + "/security/changePassword");
        req.a(true);
        req.a("POST");
        req.c(true);
        if (error != null) {
            error.d(createCancelCommand(req, error));
        }
        n.e().a(60000);
        n.e().a(req);
    }

    /**
     * Converts a history reply into HistoryDto entries and appends them to the given vector. A
     * null map, or a missing "listHistory", adds nothing.
     */
    public void fillHistory(Hashtable<String, Object> data, Vector<HistoryDto> listaHistorialViaje) {
        String result;
        String message;
        Hashtable resultado;
        if (data != null) {
            result = data.get("result") != null ? data.get("result").toString() : "false";
            message = data.get("message") != null ? data.get("message").toString() : null;
            List resultados = null;
            if (data.get("listHistory") != null) {
                resultados = (List) data.get("listHistory");
            }

            // The vector is never cleared, so repeated calls accumulate entries in reply order.
            // Each list element must be a Hashtable.
            for (int i = 0; resultados != null && i < resultados.size(); i++) {
                resultado = (Hashtable) resultados.get(i);

                HistoryDto dto = new HistoryDto();
                // A missing field becomes a single space, so the DTO setters never receive null.
                // requestService fills the request date, address fills the origin, and clue fills
                // the landmark.
                String requestService = resultado.get("requestService") != null ? resultado.get("requestService").toString() : " ";
                String address = resultado.get("address") != null ? resultado.get("address").toString() : " ";
                String clue = resultado.get("clue") != null ? resultado.get("clue").toString() : " ";

                dto.setRequestDate(requestService);
                dto.setOrigin(address);
                dto.setLandmark(clue);

                listaHistorialViaje.add(dto);
            }
        }
    }


    /**
     * Loads the driver's trip history into the caller's vector. Nothing is returned, and there is
     * no cancel hook; the vector is the only channel for results.
     */
    public void loadDriverHistory(final Vector<HistoryDto> listaHistorialViaje, String user, String password, String driverId, String requestDate) {
        final d req = new d() {
            Hashtable<String, Object> data = new Hashtable<>();

            // Neither error override touches the vector, so a failed call leaves it as it was, and
            // the caller cannot tell a failure from an empty history.
            protected void a(int errorCode, String errorMessage) {
                k.a("codigo error: " + errorCode);
                k.a("mensaje: " + errorMessage);
            }

            protected void a(InputStream in) throws IOException {
                com.codename1.d.j p = new com.codename1.d.j();
                p.a((String) null, (String) null);
                InputStreamReader reader = new InputStreamReader(in);
                data = p.a(reader);
                // Parsing and appending happen inside the response override, so entries are added
                // only after a reply is read.
                fillHistory(data, listaHistorialViaje);
            }

            protected void a(Exception err) {
                err.printStackTrace();
            }
        };
        req.a(60000);
        req.d("application/x-www-form-urlencoded");
        req.f(AppUtils.serverUrl + "/data/getHistoryServiceDriver");
        req.c("user", user);
        req.c("password", password);
        req.c("driverId", driverId);
        req.c("requestDate", requestDate);
        k.a("req url: " + AppUtils.serverUrl + "/data/getHistoryServiceDriver");
        req.a(true);
        req.a("POST");
        req.c(true);
        n.e().a(60000);
        n.e().a(req);
    }

    /**
     * Cancels a service on the driver's side. Unlike the other service calls, it sends no taxiId.
     */
    public ResponseBase cancelService(Double serviceId, Double driverId, String user, String password, j error) {
        Hashtable<String, Object> datos = new Hashtable<>();
        datos.put("serviceId", String.valueOf(serviceId.longValue()));
        datos.put("driverId", String.valueOf(driverId.longValue()));

        return postRequest(datos, "/service/driverCancelService", user, password, error);
    }
}
