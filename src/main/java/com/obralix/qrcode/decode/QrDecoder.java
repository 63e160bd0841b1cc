/*
 * Turns scanned QR data into stored, typed records, and later turns those records into display
 * data. Input arrives either as an image file path or as a camera BarcodeResult. decodeFile reads
 * the pixels, binarizes them and runs ZXing's QR reader; decodeResult simply unwraps the result.
 * Both paths hand the ZXing Result to buildScanResult, which picks a type key, fills a model
 * through a matching parse method, inserts it through DataManager's repository and attaches it to
 * a QRCodeRecord. The remaining public methods map a record or its type key to detail rows,
 * drawables, labels and display text, so they depend on the type strings and field slots chosen
 * during parsing.
 */
package com.obralix.qrcode.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookAUResultParser;
import com.google.zxing.client.result.AddressBookDoCoMoResultParser;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.BizcardResultParser;
import com.google.zxing.client.result.BookmarkDoCoMoResultParser;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.EmailAddressResultParser;
import com.google.zxing.client.result.EmailDoCoMoResultParser;
import com.google.zxing.client.result.ExpandedProductParsedResult;
import com.google.zxing.client.result.ExpandedProductResultParser;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.GeoResultParser;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.ProductResultParser;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSMMSResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.SMSTOMMSTOResultParser;
import com.google.zxing.client.result.SMTPResultParser;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.TelResultParser;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.URIResultParser;
import com.google.zxing.client.result.URLTOResultParser;
import com.google.zxing.client.result.VCardResultParser;
import com.google.zxing.client.result.VEventResultParser;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.client.result.WifiResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QREvent;
import com.obralix.qrcode.data.models.qr.QRLocation;
import com.obralix.qrcode.data.models.qr.QREmail;
import com.obralix.qrcode.data.models.qr.QRProduct;
import com.obralix.qrcode.data.models.qr.QRUrl;
import com.obralix.qrcode.data.models.qr.QRPhone;
import com.obralix.qrcode.data.models.qr.QRText;
import com.obralix.qrcode.data.models.qr.QRNote;
import com.obralix.qrcode.data.models.qr.QRContactInfo;
import com.obralix.qrcode.data.models.qr.QRWifiInfo;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.details.model.DetailsItem;
import com.utility.DebugLog;
import com.utility.UtilsLib;

import java.util.ArrayList;

/**
 * The class keeps no per-scan state, and its only field is the shared instance, so any instance
 * gives the same results.
 */
public class QrDecoder {

    /**
     * The constructor is public, so code can create its own instances next to the shared one. With
     * no instance state, they behave the same.
     */
    public QrDecoder() {
    }

    /**
     * Holds the shared instance. It stays null until the first getInstance call and is then reused
     * for as long as the class is loaded.
     */
    private static QrDecoder instance = null;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static QrDecoder getInstance() {
        if (instance == null)
            instance = new QrDecoder();
        return instance;
    }

    /**
     * Returns null in several cases: the path cannot be decoded into a bitmap, no QR code is
     * found, its checksum or format is rejected, memory runs out, or buildScanResult rejects the
     * content. Other runtime exceptions are not caught here and reach the caller.
     */
    public QRCodeRecord decodeFile(String pathImage) {
        try {
            DebugLog.loge("Start decodeFile");
            // Default options set no sample size, so a large photo is decoded at full resolution.
            // The OutOfMemoryError handler around this block turns that case into a null result.
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bmp = BitmapFactory.decodeFile(pathImage, options);
            // BitmapFactory returns null for a missing file or an unsupported format, and that
            // ends the call before any pixel work.
            if (bmp == null) {
                return null;
            }
            // Allocates one packed ARGB int per pixel. For example, a 1000 by 800 image needs
            // 800,000 ints on top of the bitmap itself.
            int[] pixels = new int[bmp.getWidth()*bmp.getHeight()];
            // Uses a stride equal to the width, so rows lie back to back in the array, which is
            // the layout RGBLuminanceSource reads.
            bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
            // Converts each ARGB pixel to a single luminance value, which is the grayscale view
            // the binarizer works on.
            RGBLuminanceSource source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels);
            // HybridBinarizer chooses black and white thresholds per block rather than for the
            // whole image, which handles uneven lighting across the code.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // Creates a new reader on each call and tries only the QR format, so other barcode
            // types in the image are not read.
            Reader mReader = new QRCodeReader();
            try {
                // decode throws one of the three checked exceptions below when it fails. A
                // successful decode can still give null if buildScanResult's type parser rejects
                // the text, and that null is returned unchanged.
                QRCodeRecord result = buildScanResult(mReader.decode(binaryBitmap));
                DebugLog.loge("End decodeFile");
                return result;
            } catch (NotFoundException e) {
                // All three failures are printed and fall through to the final return null.
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            } finally {
                // Runs after decode returns or throws, so the bitmap is released on both the
                // success path and the failure paths. The returned record holds no reference to
                // it.
                bmp.recycle();
            }
        } catch (OutOfMemoryError e) {
            // Only memory exhaustion is logged through DebugLog. The method then returns null like
            // the other failure paths.
            DebugLog.loge(e);
        }
        // This is the single exit for every failure that did not return earlier.
        return null;
    }

    /**
     * Sorts a decoded code into one record type by ZXing's parsed type. The chosen model is filled
     * by the matching parseX method, stored through the repository, and attached to the record.
     * The type string set here ("QR_URL", "QR_EMAIL" and so on) is the key that getDetailRows,
     * getRowDrawable, getIconDrawable, getButtonBackground, getTypeLabel, getDisplayText and
     * getActionLabel all switch on, so these literals must stay identical across those methods.
     * Returns null whenever the type-specific parser rejects the text, and in that case nothing is
     * inserted.
     */
    private QRCodeRecord buildScanResult(Result rawResult) {
        // A fresh record is built for each scan. Its fields are set only once a branch below
        // succeeds.
        QRCodeRecord codeRecord = new QRCodeRecord();
        // The current time in milliseconds is used as the creation time. Two records built within
        // the same millisecond get the same value.
        codeRecord.setCreated(System.currentTimeMillis());

        // Runs before the generic parsers, so a mixed-case "Tel:" style prefix is claimed here
        // first. When it matches, its QRUrl is inserted like in every branch below.
        if (tryParseTel(rawResult, codeRecord))
            return codeRecord;

        // ZXing's ResultParser.parseResult is called again in each else-if condition, so a
        // plain-text code is parsed once per test before it reaches the final branch. Each call
        // yields exactly one type, so at most one branch matches, and text that no parser
        // recognises lands in QR_TEXT.
        if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.URI) {
            // The type is set before parsing. If parsing returns null, the whole record is
            // dropped, so a half-filled record never escapes.
            codeRecord.setType("QR_URL");
            // parseUri puts the URI into language and the title into source, which is why the
            // title below reads getLanguage.
            QRText urlInfo = parseUri(rawResult);
            if (urlInfo == null) {
                return null;
            }
            // The insert happens only after the parser succeeded, and before the model is attached
            // to the record.
            DataManager.getInstance().getRepository().insertText(urlInfo);
            codeRecord.setText(urlInfo);
            // Each title is copied from the same field that getDisplayText reads for that
            // type. The two need to stay in step.
            codeRecord.setTitle(codeRecord.getText().getLanguage());
        } else if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.EMAIL_ADDRESS) {
            // E-mail data is stored in a QRWifiInfo. The To list goes into password, CC into
            // encryption, BCC into username, the subject into identity and the body into phase.
            codeRecord.setType("QR_EMAIL");
            QRWifiInfo emailInfo = parseEmail(rawResult);
            if (emailInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertWifi(emailInfo);
            codeRecord.setWifiInfo(emailInfo);
            codeRecord.setTitle(codeRecord.getWifiInfo().getPassword());
        } else if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.TEL) {
            // parseTel stores the number in url, the tel URI in domain and the title in
            // description.
            codeRecord.setType("QR_TELEPHONE");
            QRUrl telephoneInfo = parseTel(rawResult);
            if (telephoneInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertUrl(telephoneInfo);
            codeRecord.setUrl(telephoneInfo);
            // The title is the bare number, matching what tryParseTel sets for its mixed-case
            // prefixes.
            codeRecord.setTitle(codeRecord.getUrl().getUrl());
        } else if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.ADDRESSBOOK) {
            // Contact data goes into a QRContactInfo, with names written to organization by
            // parseContact.
            codeRecord.setType("QR_CONTACT");
            QRContactInfo contactInfo = parseContact(rawResult);
            if (contactInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertContact(contactInfo);
            codeRecord.setContactInfo(contactInfo);
            // Organization and address are joined with one space and trimmed. For example,
            // organization "Name" with an empty address gives "Name" rather than "Name ".
            // appendContact and getDisplayText use the same expression.
            codeRecord.setTitle((codeRecord.getContactInfo().getOrganization() + " " + codeRecord.getContactInfo().getAddress()).trim());
        } else if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.SMS) {
            codeRecord.setType("QR_MESSAGE");
            // SMS data is stored in a QREmail: subject holds the joined numbers, body the SMS
            // subject and sender the SMS body. The record title uses the numbers, while
            // getDisplayText shows the body.
            QREmail smsInfo = parseSms(rawResult);
            if (smsInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertEmail(smsInfo);
            codeRecord.setEmail(smsInfo);
            codeRecord.setTitle(codeRecord.getEmail().getSubject());
        } else if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.GEO) {
            // The latitude and longitude come from ZXing as doubles and are stored without
            // rounding.
            codeRecord.setType("QR_LOCATION");
            QRLocation geoInfo = parseGeo(rawResult);
            if (geoInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertLocation(geoInfo);
            codeRecord.setLocation(geoInfo);
            // The title joins the coordinates with a comma and no space, for example 10.5 and
            // 20.25 give "10.5,20.25". getDisplayText uses ", " and gives "10.5, 20.25".
            codeRecord.setTitle(codeRecord.getLocation().getLatitude() + "," + codeRecord.getLocation().getLongitude());
        } else if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.WIFI) {
            // Wi-Fi data is stored in a QRNote. The SSID goes into tag, the password into color,
            // the encryption into body and the hidden flag into pinned.
            codeRecord.setType("QR_WIFI");
            QRNote wifiInfo = parseWifi(rawResult);
            if (wifiInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertNote(wifiInfo);
            codeRecord.setNote(wifiInfo);
            // The title is the SSID, the same value getDisplayText returns for QR_WIFI.
            codeRecord.setTitle(codeRecord.getNote().getTag());
        } else if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.PRODUCT) {
            // The product ID is stored in brand, and that field is what the title, getDisplayText
            // and appendProduct all read.
            codeRecord.setType("QR_PRODUCT");
            QRProduct productInfo = parseProduct(rawResult);
            if (productInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertProduct(productInfo);
            codeRecord.setProduct(productInfo);
            codeRecord.setTitle(codeRecord.getProduct().getBrand());
        } else if (ResultParser.parseResult(rawResult).getType() == ParsedResultType.CALENDAR) {
            // parseEvent moves the summary into the location slot, so the title below is the event
            // summary.
            codeRecord.setType("QR_EVENT");
            QREvent eventInfo = parseEvent(rawResult);
            if (eventInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertEvent(eventInfo);
            codeRecord.setEvent(eventInfo);
            codeRecord.setTitle(codeRecord.getEvent().getLocation());
        } else {
            // This is the fallback for every ZXing type not tested above. parseText never returns
            // null, so this branch always stores a record.
            codeRecord.setType("QR_TEXT");
            QRPhone textInfo = parseText(rawResult);
            if (textInfo == null) {
                return null;
            }
            DataManager.getInstance().getRepository().insertPhone(textInfo);
            codeRecord.setPhone(textInfo);
            // The title is the full decoded text, held in the name field of a QRPhone.
            codeRecord.setTitle(codeRecord.getPhone().getName());
        }
        // Reached only after exactly one branch, or tryParseTel, has inserted its model and set
        // type, model and title.
        return codeRecord;
    }

    /**
     * This is the camera scan path. It passes the wrapped ZXing Result straight to buildScanResult
     * with no exception handling, so it returns null on the same parser rejections.
     */
    public QRCodeRecord decodeResult(BarcodeResult rawResult) {
        return buildScanResult(rawResult.getResult());
    }

    /**
     * Returns null when WifiResultParser rejects the text, which happens for anything that is not
     * a "WIFI:" payload. The raw text is kept in title.
     */
    private QRNote parseWifi(Result rawResult) {
        QRNote info = new QRNote();
        info.setTitle(rawResult.getText());
        WifiResultParser wifiResultParser = new WifiResultParser();
        WifiParsedResult result = wifiResultParser.parse(rawResult);
        if (result != null) {
            // Each missing field becomes "" because appendWifi calls isEmpty without a null check.
            // For example, "WIFI:S:Home;T:WPA;P:pass;;" gives tag "Home", color "pass" and body
            // "WPA".
            info.setTag(result.getSsid() == null ? "" : result.getSsid());
            info.setColor(result.getPassword() == null ? "" : result.getPassword());
            info.setBody(result.getNetworkEncryption() == null ? "" : result.getNetworkEncryption());
            // The hidden flag is kept in pinned, and appendWifi turns it into a yes or no row.
            info.setPinned(result.isHidden());
        } else {
            return null;
        }
        return info;
    }

    /**
     * The prefix picks the ZXing parser for the URL format: "MEBKM:" exactly, "urlto:" or "URLTO:"
     * in one of those two cases, and anything else goes to URIResultParser. All three return a
     * URIParsedResult, so the cast below holds, and a null from the chosen parser makes the whole
     * scan return null.
     */
    private QRText parseUri(Result rawResult) {
        QRText info = new QRText();
        info.setText(rawResult.getText());
        ResultParser resultParser;
        if (rawResult.getText().startsWith("MEBKM:")) {
            resultParser = new BookmarkDoCoMoResultParser();
        } else if (rawResult.getText().startsWith("urlto:") || rawResult.getText().startsWith("URLTO:")) {
            resultParser = new URLTOResultParser();
        } else {
            resultParser = new URIResultParser();
        }
        URIParsedResult result = (URIParsedResult) resultParser.parse(rawResult);
        if (result != null) {
            // Missing values are stored as "", because appendUrl and getDisplayText read language
            // with no null guard.
            info.setLanguage(result.getURI() == null ? "" : result.getURI());
            info.setSource(result.getTitle() == null ? "" : result.getTitle());
        } else {
            return null;
        }
        return info;
    }

    /**
     * "MATMSG:" selects the DoCoMo parser, "smtp:" or "SMTP:" the SMTP parser, and anything else
     * the generic e-mail parser, which covers mailto: and bare addresses. Each returns an
     * EmailAddressParsedResult or null.
     */
    private QRWifiInfo parseEmail(Result rawResult) {
        QRWifiInfo info = new QRWifiInfo();
        info.setSsid(rawResult.getText());
        ResultParser resultParser;
        if (rawResult.getText().startsWith("MATMSG:")) {
            resultParser = new EmailDoCoMoResultParser();
        } else if (rawResult.getText().startsWith("smtp:") || rawResult.getText().startsWith("SMTP:")) {
            resultParser = new SMTPResultParser();
        } else {
            resultParser = new EmailAddressResultParser();
        }
        EmailAddressParsedResult result = (EmailAddressParsedResult) resultParser.parse(rawResult);
        if (result != null) {
            info.setPassword(joinWithSemicolon(result.getTos()));
            info.setEncryption(joinWithSemicolon(result.getCCs()));
            info.setUsername(joinWithSemicolon(result.getBCCs()));
            // Subject and body fall back to "" so that appendEmail's isEmpty checks never see
            // null.
            info.setIdentity(result.getSubject() == null ? "" : result.getSubject());
            info.setPhase(result.getBody() == null ? "" : result.getBody());
        } else {
            return null;
        }
        return info;
    }

    /**
     * Returns null unless TelResultParser accepts the text. Mixed-case prefixes never reach here,
     * because tryParseTel claims them first.
     */
    private QRUrl parseTel(Result rawResult) {
        QRUrl info = new QRUrl();
        info.setTitle(rawResult.getText());
        TelResultParser resultParser = new TelResultParser();
        TelParsedResult result = resultParser.parse(rawResult);
        if (result != null) {
            // The number, tel URI and title are each stored as "" when missing, since appendTel
            // calls isEmpty on url.
            info.setUrl(result.getNumber() == null ? "" : result.getNumber());
            info.setDomain(result.getTelURI() == null ? "" : result.getTelURI());
            info.setDescription(result.getTitle() == null ? "" : result.getTitle());
        } else {
            return null;
        }
        return info;
    }

    /**
     * The tests run in order. "MECARD:" is matched in any case, an AU-format card is recognised by
     * containing "MEMORY" together with a CRLF, "BIZCARD:" is matched only in upper case, and
     * everything else is tried as a vCard. Each parser returns an AddressBookParsedResult or null.
     */
    private QRContactInfo parseContact(Result rawResult) {
        QRContactInfo info = new QRContactInfo();
        info.setName(rawResult.getText());
        ResultParser resultParser;
        if (rawResult.getText().toUpperCase().startsWith("MECARD:")) {
            resultParser = new AddressBookDoCoMoResultParser();
        } else if (rawResult.getText().contains("MEMORY") && rawResult.getText().contains("\r\n")) {
            resultParser = new AddressBookAUResultParser();
        } else if (rawResult.getText().startsWith("BIZCARD:")) {
            resultParser = new BizcardResultParser();
        } else {
            resultParser = new VCardResultParser();
        }
        AddressBookParsedResult result = (AddressBookParsedResult) resultParser.parse(rawResult);
        if (result != null) {
            // Any of these arrays may be null, so each one is checked before use.
            String[] names = result.getNames();
            String[] nicknames = result.getNicknames();
            String[] addresses = result.getAddresses();
            String[] phones = result.getPhoneNumbers();
            String[] emails = result.getEmails();
            // Names are preferred over nicknames and joined with spaces, for example
            // {"Name","Other"} gives "Name Other". When both are missing, organization is left at
            // the model's default.
            if (names != null && names.length > 0) {
                info.setOrganization(joinWithSpace(names));
            } else if (nicknames != null && nicknames.length > 0) {
                info.setOrganization(joinWithSpace(nicknames));
            }
            // Only the first entry of each list is kept. The first postal address goes into email,
            // the first phone into phone and the first e-mail into fax, which are the slots
            // appendContact reads.
            if (addresses != null && addresses.length > 0) {
                info.setEmail(addresses[0] == null ? "" : addresses[0]);
            }
            if (phones != null && phones.length > 0) {
                info.setPhone(phones[0] == null ? "" : phones[0]);
            }
            if (emails != null && emails.length > 0) {
                info.setFax(emails[0] == null ? "" : emails[0]);
            }

            // The organization is kept in note and the birthday in website. Each is written only
            // when present, so otherwise it keeps whatever value the model starts with.
            if (result.getOrg() != null) {
                info.setNote(result.getOrg());
            }

            if (result.getBirthday() != null) {
                info.setWebsite(result.getBirthday());
            }
        } else {
            return null;
        }
        return info;
    }

    /**
     * Returns "" for a null or empty array. Otherwise each element is followed by a space and the
     * result is trimmed, so {"A","B"} builds "A B " and returns "A B".
     */
    private String joinWithSpace(String[] array) {
        String display = "";
        if (array != null && array.length > 0) {
            StringBuilder joiner = new StringBuilder();
            for (String str : array) {
                joiner.append(str).append(" ");
            }
            display = joiner.toString().trim();
        }
        return display;
    }

    /**
     * The prefixes "smsto:", "SMSTO:", "mmsto:" and "MMSTO:" use the SMSTO parser, and anything
     * else uses the sms:/mms: URI parser. Both return an SMSParsedResult or null.
     */
    private QREmail parseSms(Result rawResult) {
        QREmail info = new QREmail();
        info.setRecipient(rawResult.getText());
        ResultParser resultParser;
        if (rawResult.getText().startsWith("smsto:") || rawResult.getText().startsWith("SMSTO:") || rawResult.getText().startsWith("mmsto:") || rawResult.getText().startsWith("MMSTO:")) {
            resultParser = new SMSTOMMSTOResultParser();
        } else {
            resultParser = new SMSMMSResultParser();
        }
        SMSParsedResult result = (SMSParsedResult) resultParser.parse(rawResult);
        if (result != null) {
            // The numbers are joined with ";", for example {"123","456"} gives "123;456". The SMS
            // subject is stored in body, which appendSms does not read.
            info.setSubject(joinWithSemicolon(result.getNumbers()));
            info.setBody(result.getSubject() == null ? "" : result.getSubject());
            info.setSender(result.getBody() == null ? "" : result.getBody());
        } else {
            return null;
        }
        return info;
    }

    /**
     * Returns null unless GeoResultParser accepts the text as a geo: URI. The raw text is kept in
     * name.
     */
    private QRLocation parseGeo(Result rawResult) {
        QRLocation info = new QRLocation();
        info.setName(rawResult.getText());
        GeoResultParser resultParser = new GeoResultParser();
        GeoParsedResult result = resultParser.parse(rawResult);
        if (result != null) {
            // Latitude, longitude and altitude are copied as doubles. appendGeo treats an altitude
            // of exactly 0.0 as absent.
            info.setLatitude(result.getLatitude());
            info.setLongitude(result.getLongitude());
            info.setAltitude(result.getAltitude());
            // The query part is stored as is, and appendGeo removes every "q=" from it when it
            // shows the value.
            info.setAddress(result.getQuery() == null ? "" : result.getQuery());
        } else {
            return null;
        }
        return info;
    }

    /**
     * Both parsers run on every call. The expanded result takes precedence and marks the product
     * verified, and the plain product result is used only when the expanded one is null. The
     * method returns null only when both parsers fail.
     */
    private QRProduct parseProduct(Result rawResult) {
        QRProduct info = new QRProduct();
        info.setCode(rawResult.getText());
        ExpandedProductResultParser expandedResultParser = new ExpandedProductResultParser();
        ProductResultParser resultParser = new ProductResultParser();
        ExpandedProductParsedResult expandedResult = expandedResultParser.parse(rawResult);
        ProductParsedResult result = resultParser.parse(rawResult);
        if (expandedResult != null) {
            // Expanded fields go into fixed slots: the product ID into brand, SSCC into name, lot
            // into price, production date into currency, packaging date into url, best-before into
            // imageUrl, expiry into description, weight into ean, weight type into color, weight
            // increment into size, price into weight, price increment into origin and price
            // currency into notes. appendProduct reads these same slots.
            info.setBrand(expandedResult.getProductID() == null ? "" : expandedResult.getProductID());
            info.setVerified(true);
            info.setName(expandedResult.getSscc() == null ? "" : expandedResult.getSscc());
            info.setPrice(expandedResult.getLotNumber() == null ? "" : expandedResult.getLotNumber());
            info.setCurrency(expandedResult.getProductionDate() == null ? "" : expandedResult.getProductionDate());
            info.setUrl(expandedResult.getPackagingDate() == null ? "" : expandedResult.getPackagingDate());
            info.setImageUrl(expandedResult.getBestBeforeDate() == null ? "" : expandedResult.getBestBeforeDate());
            info.setDescription(expandedResult.getExpirationDate() == null ? "" : expandedResult.getExpirationDate());
            info.setEan(expandedResult.getWeight() == null ? "" : expandedResult.getWeight());
            info.setColor(expandedResult.getWeightType() == null ? "" : expandedResult.getWeightType());
            info.setSize(expandedResult.getWeightIncrement() == null ? "" : expandedResult.getWeightIncrement());
            info.setWeight(expandedResult.getPrice() == null ? "" : expandedResult.getPrice());
            info.setOrigin(expandedResult.getPriceIncrement() == null ? "" : expandedResult.getPriceIncrement());
            info.setNotes(expandedResult.getPriceCurrency() == null ? "" : expandedResult.getPriceCurrency());
        } else {
            if (result != null) {
                info.setBrand(result.getProductID() == null ? "" : result.getProductID());
                // A false verified flag makes appendProduct skip every expanded-only slot, so
                // those slots are not read in this case.
                info.setVerified(false);
                info.setModel(result.getNormalizedProductID() == null ? "" : result.getNormalizedProductID());
            } else {
                return null;
            }
        }
        return info;
    }

    /**
     * Returns null unless VEventResultParser accepts the text as a calendar event. The raw text is
     * kept in title.
     */
    private QREvent parseEvent(Result rawResult) {
        QREvent info = new QREvent();
        info.setTitle(rawResult.getText());
        VEventResultParser resultParser = new VEventResultParser();
        CalendarParsedResult result = resultParser.parse(rawResult);
        if (result != null) {
            // The summary goes into location, the location into organizer and the organizer (an
            // e-mail address once ZXing strips "mailto:") into status. appendEvent labels them as
            // title, location and email.
            info.setLocation(result.getSummary() == null ? "" : result.getSummary());
            info.setOrganizer(result.getLocation() == null ? "" : result.getLocation());
            info.setStatus(result.getOrganizer() == null ? "" : result.getOrganizer());
            info.setNotes(result.getDescription() == null ? "" : result.getDescription());
            // Start and end are stored as epoch milliseconds, with 0 for a missing time.
            // appendEvent shows a time only when it is greater than 0.
            info.setStartTime(result.getStart() == null ? 0 : result.getStart().getTime());
            info.setEndTime(result.getEnd() == null ? 0 : result.getEnd().getTime());
        } else {
            return null;
        }
        return info;
    }

    /**
     * Never returns null, which is what makes the final branch of buildScanResult always succeed.
     * The raw text is copied into both number and name.
     */
    private QRPhone parseText(Result rawResult) {
        QRPhone info = new QRPhone();
        info.setNumber(rawResult.getText());
        // The TextParsedResult is built with a null language, so type is always stored as "".
        TextParsedResult result = new TextParsedResult(rawResult.getText(), null);
        info.setName(result.getText() == null ? "" : result.getText());
        info.setType(result.getLanguage() == null ? "" : result.getLanguage());
        return info;
    }

    // Mixed-case "tel:" prefixes are handled here before the generic parsers run.
    private boolean tryParseTel(Result rawResult, QRCodeRecord codeRecord) {
        // Returns true only after it has built, inserted and attached a telephone record. Any
        // exception is logged and reported as false, so buildScanResult goes on to the generic
        // parsers.
        try {
            // The byte order mark is removed first, so a leading U+FEFF cannot hide the prefix
            // from the checks below.
            String resultString = stripBom(rawResult);
            // The six mixed-case spellings are checked on the trimmed text. All-lowercase "tel:"
            // and all-uppercase "TEL:" are not listed, so they return false and fall through to
            // the TEL branch in buildScanResult.
            if (resultString.trim().startsWith("Tel:") || resultString.trim().startsWith("TEl:") || resultString.trim().startsWith("TeL:") || resultString.trim().startsWith("teL:") || resultString.trim().startsWith("tEL:") || resultString.trim().startsWith("tEl:")) {
                // Drops the four prefix characters of the trimmed text, for example "Tel:0123"
                // gives "0123". If nothing follows the prefix, phone is empty, no record is built
                // and false is returned.
                String phone = resultString.trim().substring(4);
                if (!phone.isEmpty()) {
                    QRUrl info = new QRUrl();
                    // The title keeps the text without the BOM but before trimming. The domain is
                    // the lowercased text, so "Tel:0123" stores "tel:0123".
                    info.setTitle(resultString);
                    info.setUrl(phone);
                    info.setDomain(resultString.toLowerCase());
                    // This is inserted the same way as the QR_TELEPHONE branch and sets the same
                    // type, model slot and title rule.
                    DataManager.getInstance().getRepository().insertUrl(info);
                    codeRecord.setType("QR_TELEPHONE");
                    codeRecord.setUrl(info);
                    codeRecord.setTitle(info.getUrl());
                    return true;
                }
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return false;
    }

    /**
     * Removes at most one leading U+FEFF. Any other text, including a later BOM, is left
     * unchanged.
     */
    private static String stripBom(Result rawResult) {
        String result = rawResult.getText();
        if (result.startsWith("\uFEFF")) {
            result = result.substring(1);
        }
        return result;
    }

    /**
     * Returns "" for a null array, and also for an empty array, since the loop never runs. The
     * separator goes only between elements, so {"a","b","c"} gives "a;b;c". The trim affects only
     * the two ends.
     */
    private String joinWithSemicolon(String[] array) {
        if (array != null) {
            StringBuilder joiner = new StringBuilder();
            for (int i = 0; i < array.length; i++) {
                String str = array[i];
                joiner.append(str);
                if (i != array.length - 1) {
                    joiner.append(";");
                }
            }
            return joiner.toString().trim();
        } else {
            return "";
        }
    }

    /**
     * Builds the label/value rows for the details screen by type. An unknown type produces an
     * empty list. The model getters used here must not return null for a known type, because
     * empty checks call isEmpty without a null guard. The parsers above write "" instead of null
     * for this reason.
     */
    public ArrayList<DetailsItem> getDetailRows(Context context, QRCodeRecord codeRecord) {
        // A new list is built on each call, so callers can change it freely.
        ArrayList<DetailsItem> result = new ArrayList<>();
        // Switching on a null String throws NullPointerException, so the record must have a type
        // set before this is called.
        switch (codeRecord.getType()) {
            case "QR_URL":
                appendUrl(context, result, codeRecord.getText());
                break;
            case "QR_CONTACT":
                appendContact(context, result, codeRecord.getContactInfo());
                break;
            case "QR_EMAIL":
                appendEmail(context, result, codeRecord.getWifiInfo());
                break;
            case "QR_EVENT":
                appendEvent(context, result, codeRecord.getEvent());
                break;
            case "QR_LOCATION":
                appendGeo(context, result, codeRecord.getLocation());
                break;
            case "QR_MESSAGE":
                appendSms(context, result, codeRecord.getEmail());
                break;
            case "QR_PRODUCT":
                appendProduct(context, result, codeRecord.getProduct());
                break;
            case "QR_TELEPHONE":
                appendTel(context, result, codeRecord.getUrl());
                break;
            case "QR_TEXT":
                appendText(context, result, codeRecord.getPhone());
                break;
            case "QR_WIFI":
                appendWifi(context, result, codeRecord.getNote());
                break;
        }
        return result;
    }

    /**
     * Rows are added in a fixed order: name, telephone, e-mail, then address.
     */
    private void appendContact(Context context, ArrayList<DetailsItem> result, QRContactInfo contactInfo) {
        // Name is rebuilt the same way as the record title, so a missing part leaves no
        // stray space.
        result.add(new DetailsItem(context.getString(R.string.lbl_name), (contactInfo.getOrganization() + " " + contactInfo.getAddress()).trim()));
        // The telephone row is added even when the value is empty, unlike the guarded rows below.
        // As parseContact stores them, the e-mail is in fax and the postal address in email.
        result.add(new DetailsItem(context.getString(R.string.lbl_telephone), contactInfo.getPhone()));
        if (!contactInfo.getFax().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_email), contactInfo.getFax()));
        if (!contactInfo.getEmail().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_address), contactInfo.getEmail()));
    }

    /**
     * Only To, subject and message are shown. The CC and BCC lists stored in encryption and
     * username are not read here.
     */
    private void appendEmail(Context context, ArrayList<DetailsItem> result, QRWifiInfo emailInfo) {
        if (!emailInfo.getPassword().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_to), emailInfo.getPassword()));
        if (!emailInfo.getIdentity().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_subject), emailInfo.getIdentity()));
        if (!emailInfo.getPhase().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_message), emailInfo.getPhase()));
    }

    /**
     * Up to six rows are added, each skipped when its value is empty, or for the times when it is
     * 0.
     */
    private void appendEvent(Context context, ArrayList<DetailsItem> result, QREvent eventInfo) {
        if (!eventInfo.getLocation().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_title), eventInfo.getLocation()));
        if (!eventInfo.getNotes().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_description), eventInfo.getNotes()));
        if (!eventInfo.getOrganizer().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_location), eventInfo.getOrganizer()));
        if (!eventInfo.getStatus().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_email), eventInfo.getStatus()));
        // The time is formatted through UtilsLib.getDateTime with the pattern given here. A time
        // of 0, written by parseEvent when none is present, adds no row.
        if (eventInfo.getStartTime() > 0)
            result.add(new DetailsItem(context.getString(R.string.lbl_begin_time), UtilsLib.getDateTime(eventInfo.getStartTime(), "MMMM dd, yyyy, hh:mm:ss a")));
        if (eventInfo.getEndTime() > 0)
            result.add(new DetailsItem(context.getString(R.string.lbl_end_time), UtilsLib.getDateTime(eventInfo.getEndTime(), "MMMM dd, yyyy, hh:mm:ss a")));
    }

    private void appendGeo(Context context, ArrayList<DetailsItem> result, QRLocation locationInfo) {
        // Latitude and longitude rows are always added, even for 0.0, because coordinates have no
        // empty form.
        result.add(new DetailsItem(context.getString(R.string.lbl_latitude), String.valueOf(locationInfo.getLatitude())));
        result.add(new DetailsItem(context.getString(R.string.lbl_longitude), String.valueOf(locationInfo.getLongitude())));
        // An altitude of exactly 0.0 is treated as absent and adds no row.
        if (locationInfo.getAltitude() != 0.0D)
            result.add(new DetailsItem(context.getString(R.string.lbl_altitude), String.valueOf(locationInfo.getAltitude())));
        if (!locationInfo.getAddress().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_query), locationInfo.getAddress().replaceAll("q\\=", "")));
    }

    /**
     * The numbers come from the subject slot and the message text from the sender slot. The SMS
     * subject, held in body, is not shown.
     */
    private void appendSms(Context context, ArrayList<DetailsItem> result, QREmail smsInfo) {
        if (!smsInfo.getSubject().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_number), smsInfo.getSubject()));
        if (!smsInfo.getSender().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_body), smsInfo.getSender()));
    }

    private void appendProduct(Context context, ArrayList<DetailsItem> result, QRProduct productInfo) {
        // Brand holds the product ID. The URL row appends that ID, unchanged, to a fixed search
        // address.
        if (!productInfo.getBrand().isEmpty()) {
            result.add(new DetailsItem(context.getString(R.string.lbl_product_id), productInfo.getBrand()));
            String productId = productInfo.getBrand();
            result.add(new DetailsItem(context.getString(R.string.lbl_url), "https://www.google.com.vn/search?q=" + productId));
        }
        if (!productInfo.getCategory().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_description), productInfo.getCategory()));
        // Verified is true only when parseProduct used the expanded parser, so these slots are
        // read only in that case.
        if (productInfo.isVerified()) {
            if (!productInfo.getCurrency().isEmpty())
                result.add(new DetailsItem(context.getString(R.string.lbl_product_date), productInfo.getCurrency()));
            if (!productInfo.getUrl().isEmpty())
                result.add(new DetailsItem(context.getString(R.string.lbl_packaging_date), productInfo.getUrl()));
            if (!productInfo.getImageUrl().isEmpty())
                result.add(new DetailsItem(context.getString(R.string.lbl_best_before_date), productInfo.getImageUrl()));
            if (!productInfo.getDescription().isEmpty())
                result.add(new DetailsItem(context.getString(R.string.lbl_expiration_date), productInfo.getDescription()));
            // The weight row joins the weight and its type, which are held in ean and color, with
            // a space between them.
            if (!productInfo.getEan().isEmpty())
                result.add(new DetailsItem(context.getString(R.string.lbl_weight), productInfo.getEan() + " " + productInfo.getColor()));
            // The price row joins the price and its currency, which are held in weight and notes,
            // with a space between them.
            if (!productInfo.getWeight().isEmpty())
                result.add(new DetailsItem(context.getString(R.string.lbl_price), productInfo.getWeight() + " " + productInfo.getNotes()));
        }
    }

    /**
     * The row shows the bare number from the url slot, not the tel URI stored in domain.
     */
    private void appendTel(Context context, ArrayList<DetailsItem> result, QRUrl telephoneInfo) {
        if (!telephoneInfo.getUrl().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_telephone), telephoneInfo.getUrl()));
    }

    /**
     * The row shows the full decoded text from name, or nothing when the code was empty.
     */
    private void appendText(Context context, ArrayList<DetailsItem> result, QRPhone textInfo) {
        if (!textInfo.getName().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_text), textInfo.getName()));
    }

    /**
     * The row shows the URI from the language slot. The bookmark title in source is not shown.
     */
    private void appendUrl(Context context, ArrayList<DetailsItem> result, QRText urlInfo) {
        if (!urlInfo.getLanguage().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_url), urlInfo.getLanguage()));
    }

    /**
     * The SSID, password and encryption rows are added only when non-empty.
     */
    private void appendWifi(Context context, ArrayList<DetailsItem> result, QRNote wifiInfo) {
        if (!wifiInfo.getTag().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_ssid), wifiInfo.getTag()));
        if (!wifiInfo.getColor().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_password), wifiInfo.getColor()));
        if (!wifiInfo.getBody().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_network_encryption), wifiInfo.getBody()));
        // The hidden row is always added, showing yes or no from the pinned slot.
        result.add(new DetailsItem(context.getString(R.string.lbl_hidden), context.getString(wifiInfo.isPinned() ? R.string.lbl_yes : R.string.lbl_no)));
    }

    /**
     * Each of the nine Product fields is checked for null as well as for empty before it becomes a
     * row, in a fixed order. A product with no fields gives an empty list.
     */
    public ArrayList<DetailsItem> getProductDetailRows(Context context, Product productInfo) {
        ArrayList<DetailsItem> result = new ArrayList<>();
        if (productInfo.getProductId() != null && !productInfo.getProductId().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_id), productInfo.getProductId()));
        if (productInfo.getName() != null && !productInfo.getName().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_name), productInfo.getName()));
        if (productInfo.getModel() != null && !productInfo.getModel().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_model), productInfo.getModel()));
        if (productInfo.getManufacturer() != null && !productInfo.getManufacturer().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_manufacturer), productInfo.getManufacturer()));
        if (productInfo.getImage() != null && !productInfo.getImage().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_image), productInfo.getImage()));
        if (productInfo.getAvgPrice() != null && !productInfo.getAvgPrice().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_avg_price), productInfo.getAvgPrice()));
        if (productInfo.getSpec() != null && !productInfo.getSpec().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_spec), productInfo.getSpec()));
        if (productInfo.getFeature() != null && !productInfo.getFeature().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_feature), productInfo.getFeature()));
        if (productInfo.getDescription() != null && !productInfo.getDescription().isEmpty())
            result.add(new DetailsItem(context.getString(R.string.lbl_product_description), productInfo.getDescription()));

        return result;
    }

    /**
     * An unknown type falls back to the note drawable, the same one used for QR_TEXT.
     */
    public int getRowDrawable(String type) {
        // Each comparison calls equals on type, so a null type throws before any drawable is
        // chosen.
        if (type.equals("QR_CONTACT"))
            return R.drawable.row_contact;
        if (type.equals("QR_WIFI"))
            return R.drawable.row_wifi;
        if (type.equals("QR_TELEPHONE"))
            return R.drawable.row_call;
        if (type.equals("QR_URL"))
            return R.drawable.row_link;
        if (type.equals("QR_TEXT"))
            return R.drawable.row_note;
        if (type.equals("QR_PRODUCT"))
            return R.drawable.row_product;
        if (type.equals("QR_MESSAGE"))
            return R.drawable.row_sms;
        if (type.equals("QR_LOCATION"))
            return R.drawable.row_location;
        if (type.equals("QR_EMAIL"))
            return R.drawable.row_mail;
        if (type.equals("QR_EVENT"))
            return R.drawable.row_event;
        return R.drawable.row_note;
    }

    /**
     * Follows the same type order as getRowDrawable. An unknown type falls back to ic_text, the
     * same icon as QR_TEXT.
     */
    public int getIconDrawable(String type) {
        if (type.equals("QR_CONTACT"))
            return R.drawable.ic_btn_contact_detail;
        if (type.equals("QR_WIFI"))
            return R.drawable.ic_btn_wifi_detail;
        if (type.equals("QR_TELEPHONE"))
            return R.drawable.ic_telephone;
        if (type.equals("QR_URL"))
            return R.drawable.ic_url;
        if (type.equals("QR_TEXT"))
            return R.drawable.ic_text;
        if (type.equals("QR_PRODUCT"))
            return R.drawable.ic_search_white;
        if (type.equals("QR_MESSAGE"))
            return R.drawable.ic_btn_message_text_detail;
        if (type.equals("QR_LOCATION"))
            return R.drawable.ic_btn_location_detail;
        if (type.equals("QR_EMAIL"))
            return R.drawable.ic_mail;
        if (type.equals("QR_EVENT"))
            return R.drawable.ic_event;
        return R.drawable.ic_text;
    }

    /**
     * Telephone and message share the green background, and contact and event share pink. An
     * unknown type gets dark green, the same as QR_EMAIL.
     */
    public int getButtonBackground(String type) {
        // When the feature flag is on, every type gets the gray background and the type is
        // ignored.
        if (BuildFlags.IS_FEATURE_ENABLED)
            return R.drawable.bg_button_gray;

        if (type.equals("QR_CONTACT"))
            return R.drawable.bg_button_pink;
        if (type.equals("QR_WIFI"))
            return R.drawable.bg_button_grey;
        if (type.equals("QR_TELEPHONE"))
            return R.drawable.bg_button_green;
        if (type.equals("QR_URL"))
            return R.drawable.bg_button_blue;
        if (type.equals("QR_TEXT"))
            return R.drawable.bg_button_orange;
        if (type.equals("QR_PRODUCT"))
            return R.drawable.bg_button_dark_yellow;
        if (type.equals("QR_MESSAGE"))
            return R.drawable.bg_button_green;
        if (type.equals("QR_LOCATION"))
            return R.drawable.bg_button_purple;
        if (type.equals("QR_EMAIL"))
            return R.drawable.bg_button_dark_green;
        if (type.equals("QR_EVENT"))
            return R.drawable.bg_button_pink;
        return R.drawable.bg_button_dark_green;
    }

    /**
     * An unknown type returns "" rather than a string resource. QR_TELEPHONE uses lbl_call, which
     * getActionLabel also uses.
     */
    public String getTypeLabel(Context context, String type) {
        if (type.equals("QR_CONTACT"))
            return context.getString(R.string.lbl_contact);
        if (type.equals("QR_WIFI"))
            return context.getString(R.string.lbl_wifi);
        if (type.equals("QR_TELEPHONE"))
            return context.getString(R.string.lbl_call);
        if (type.equals("QR_URL"))
            return context.getString(R.string.lbl_url);
        if (type.equals("QR_TEXT"))
            return context.getString(R.string.lbl_text);
        if (type.equals("QR_PRODUCT"))
            return context.getString(R.string.lbl_product);
        if (type.equals("QR_MESSAGE"))
            return context.getString(R.string.lbl_message);
        if (type.equals("QR_LOCATION"))
            return context.getString(R.string.lbl_location);
        if (type.equals("QR_EMAIL"))
            return context.getString(R.string.lbl_email);
        if (type.equals("QR_EVENT"))
            return context.getString(R.string.lbl_event);
        return "";
    }

    /**
     * Each branch reads the field that buildScanResult filled for that type. A type with no
     * attached model would throw on the getter chain.
     */
    public String getDisplayText(QRCodeRecord codeRecord) {
        // A null type throws NullPointerException at the first equals call.
        String type = codeRecord.getType();
        if (type.equals("QR_CONTACT"))
            return (codeRecord.getContactInfo().getOrganization() + " " + codeRecord.getContactInfo().getAddress()).trim();
        if (type.equals("QR_WIFI"))
            return codeRecord.getNote().getTag();
        if (type.equals("QR_TELEPHONE"))
            return codeRecord.getUrl().getUrl();
        if (type.equals("QR_URL"))
            return codeRecord.getText().getLanguage();
        if (type.equals("QR_TEXT"))
            return codeRecord.getPhone().getName();
        if (type.equals("QR_PRODUCT"))
            return codeRecord.getProduct().getBrand();
        if (type.equals("QR_MESSAGE"))
            return codeRecord.getEmail().getSender();
        // Uses ", " with a space, while buildScanResult stores the title with a bare comma.
        if (type.equals("QR_LOCATION"))
            return codeRecord.getLocation().getLatitude() + ", " + codeRecord.getLocation().getLongitude();
        if (type.equals("QR_EMAIL"))
            return codeRecord.getWifiInfo().getPassword();
        if (type.equals("QR_EVENT"))
            return codeRecord.getEvent().getLocation();
        return "";
    }

    /**
     * QR_TEXT and QR_MESSAGE both return lbl_message. An unknown type returns "".
     */
    public String getActionLabel(Context context, String type) {
        if (type.equals("QR_CONTACT"))
            return context.getString(R.string.lbl_add_contact);
        if (type.equals("QR_WIFI"))
            return context.getString(R.string.lbl_open_in_settings);
        if (type.equals("QR_TELEPHONE"))
            return context.getString(R.string.lbl_call);
        if (type.equals("QR_URL"))
            return context.getString(R.string.lbl_open_in_browser);
        if (type.equals("QR_TEXT"))
            return context.getString(R.string.lbl_message);
        if (type.equals("QR_PRODUCT"))
            return context.getString(R.string.lbl_look_up);
        if (type.equals("QR_MESSAGE"))
            return context.getString(R.string.lbl_message);
        if (type.equals("QR_LOCATION"))
            return context.getString(R.string.lbl_open_in_map);
        if (type.equals("QR_EMAIL"))
            return context.getString(R.string.lbl_email);
        if (type.equals("QR_EVENT"))
            return context.getString(R.string.lbl_open_in_calendar);
        return "";
    }
}
