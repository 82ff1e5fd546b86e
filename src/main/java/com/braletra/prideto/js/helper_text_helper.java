/*
 * Registers seven JavaScript helper functions in a scope: they pull list-item HTML fragments, trim
 * text, reorder a date string, search an array, check for a fixed attribute, read a delimited file
 * into rows, and replace accented letters. One class stands for both the script and each function,
 * and functionId chooses the role. Running the script body (id 0) creates one instance per id 1–7
 * and defines it in the scope. After that, call() sends each call to the static method for its id.
 * The three regular expressions are compiled once into static fields, then wrapped for each
 * function that uses one.
 */
package com.braletra.prideto.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Every instance is either the script (id 0) or one of its functions (ids 1–7). The metadata
 * getters below and call() all switch on functionId, so a new function needs a case in each of
 * them.
 */
public class helper_text_helper extends NativeFunction implements Script
{

/**
 * These boxed integers are the numeric arguments passed into script calls: the minimum length and
 * substr offsets in parseDate, and the match-group indexes 2 and 3 in CSVToArray.
 */
private static Integer ten = new Integer(10);

private static Integer eight = new Integer(8);

private static Integer two = new Integer(2);

private static Integer five = new Integer(5);

private static Integer four = new Integer(4);

private static Integer three = new Integer(3);

/**
 * Set by runScript to the script instance that created this function object.
 */
private helper_text_helper parentScript;

/**
 * 0 selects the script body, and 1 to 7 select parseHtmlToSeriesArray, trim, parseDate, inArray,
 * contains_ad, CSVToArray and removeAccents in that order.
 */
private int functionId;

/**
 * Holds the scope-bound regex for functions 1, 2 and 5 at index 0. For the other ids it stays
 * null.
 */
private Object[] regexes;

/**
 * Guards initRegexes so that the three patterns are compiled once per class. They are then shared
 * by every instance, whatever Context created it.
 */
private static boolean regexesInitDone = false;

/**
 * Synchronized together with the flag check, so two threads that build functions at the same time
 * cannot both compile and overwrite the static patterns.
 */
private static synchronized void initRegexes(RegExpProxy rep, Context cx)
{
	if (!regexesInitDone)
	{
		// Global and non-greedy, so each list item becomes its own match. Because JavaScript's dot
		// does not cross newlines, an item that spans lines is not matched.
		itemRegex = rep.compileRegExp(cx, "<li class=\"page_item_\">.*?<\\/li>", "g");
		// Matches leading or trailing whitespace. The g flag removes both ends in one replace, for
		// example "  ab  " gives "ab".
		trimRegex = rep.compileRegExp(cx, "^\\s+|\\s+$", "g");
		// Has no flags, so match() returns the first occurrence only; contains_ad only needs to
		// know whether one exists.
		heightRegex = rep.compileRegExp(cx, "height=\"48\"", "");
		regexesInitDone = true;
	}
	}

/**
 * Returns html.match with the item regex. Because of the g flag the result is an array of every
 * matching li fragment, or null when there are none.
 */
private static Object parseHtmlToSeriesArray(helper_text_helper function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
Scriptable _scope = function.getParentScope();
// Pads with undefined when no argument is given. A method lookup on undefined then raises a script
// TypeError, and the same pattern applies to every single-parameter function here.
Object html = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
Object array_matches = Undefined.instance;
Object TempObj0 = html;
String TempObj1 = "match";
Callable TempObj2Fun = ScriptRuntime.getPropFunctionAndThis(TempObj0, TempObj1, cx, _scope);
// Must be read right after getPropFunctionAndThis, because it holds the receiver that lookup
// stored and the next lookup would replace it.
Scriptable TempObj2ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj2 = function.regexes[0];
Object TempObj4 = OptRuntime.call1(TempObj2Fun, TempObj2ThisObj, TempObj2, cx, _scope);
return TempObj4;
}

/**
 * Returns text.replace(trimRegex, "") and so strips whitespace at both ends. Whitespace inside the
 * string is left as it is.
 */
private static Object trim(helper_text_helper function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
Scriptable _scope = function.getParentScope();
Object text = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
Object TempObj0 = text;
String TempObj1 = "replace";
Callable TempObj2Fun = ScriptRuntime.getPropFunctionAndThis(TempObj0, TempObj1, cx, _scope);
Scriptable TempObj2ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj2 = function.regexes[0];
String TempObj3 = "";
Object TempObj4 = OptRuntime.call2(TempObj2Fun, TempObj2ThisObj, TempObj2, TempObj3, cx, _scope);
return TempObj4;
}

/**
 * Turns a string whose first ten characters look like "1234-56-78" into "78/56/1234". It takes
 * substr(8,2), substr(5,2) and substr(0,4) and joins them with slashes. Input shorter than ten
 * characters gives "".
 */
private static Object parseDate(helper_text_helper function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
Scriptable _scope = function.getParentScope();
Object date = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
Object output = Undefined.instance;
Object TempObj5 = ScriptRuntime.getObjectProp(date, "length", cx, _scope);
Object TempObj6 = ten;
// True when 10 <= date.length. A value without a length property compares false, so it falls into
// the empty-string branch.
boolean TempObj7 = ScriptRuntime.cmp_LE(TempObj6, TempObj5);
Object TempObj8;
 if (!TempObj7)
{
TempObj8 = "";
 }
 else
{
// Starting from "" makes the concatenation below a string, even if substr returned something else.
Object TempObj9 = "";
Object TempObj10 = date;
String TempObj11 = "substr";
Callable TempObj12Fun = ScriptRuntime.getPropFunctionAndThis(TempObj10, TempObj11, cx, _scope);
Scriptable TempObj12ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj12 = eight;
Object TempObj13 = two;
Object TempObj14 = OptRuntime.call2(TempObj12Fun, TempObj12ThisObj, TempObj12, TempObj13, cx, _scope);
Object TempObj15 = ScriptRuntime.add(TempObj9, TempObj14, cx);
Object TempObj16 = "/";
Object TempObj17 = ScriptRuntime.add(TempObj15, TempObj16, cx);
Object TempObj18 = date;
String TempObj19 = "substr";
Callable TempObj20Fun = ScriptRuntime.getPropFunctionAndThis(TempObj18, TempObj19, cx, _scope);
Scriptable TempObj20ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj20 = five;
Object TempObj21 = two;
Object TempObj22 = OptRuntime.call2(TempObj20Fun, TempObj20ThisObj, TempObj20, TempObj21, cx, _scope);
Object TempObj23 = ScriptRuntime.add(TempObj17, TempObj22, cx);
Object TempObj24 = "/";
Object TempObj25 = ScriptRuntime.add(TempObj23, TempObj24, cx);
Object TempObj26 = date;
String TempObj27 = "substr";
Callable TempObj28Fun = ScriptRuntime.getPropFunctionAndThis(TempObj26, TempObj27, cx, _scope);
Scriptable TempObj28ThisObj = ScriptRuntime.lastStoredScriptable(cx);
double TempObj29 = 0;
Object TempObj30 = four;
// Only the day and month pieces use the boxed constants. The year substr starts at 0, passed as a
// wrapped double.
Object TempObj31 = OptRuntime.call2(TempObj28Fun, TempObj28ThisObj, OptRuntime.wrapNumber(TempObj29), TempObj30, cx, _scope);
Object TempObj32 = ScriptRuntime.add(TempObj25, TempObj31, cx);
TempObj8 = TempObj32;
 }
return TempObj8;
}

/**
 * Walks haystack from index 0 up to its length and returns true at the first element that is
 * loosely equal (==) to needle, so 1 and "1" count as equal. When nothing matches it returns
 * false.
 */
private static Object inArray(helper_text_helper function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
Scriptable _scope = function.getParentScope();
Object[] _args;
 if (args.length < 2)
{
Object[] _padded = ScriptRuntime.padArguments(args, 2);
_args = _padded;
 }
 else
{
_args = args;
 }
Object needle = _args[0];
Object haystack = _args[1];
Object length = Undefined.instance;
Object TempObj0 = haystack;
String TempObj1 = "length";
// Length is read once before the loop, so elements appended during the walk are not visited. An
// undefined length makes the first comparison false, so the result is false.
Object TempObj2 = ScriptRuntime.getObjectProp(TempObj0, TempObj1, cx, _scope);
Object TempObj3 = TempObj2;
Object _temp4 = Undefined.instance;
Object TempObj6 = OptRuntime.zeroObj;
Object __slot0 = TempObj6;
while (true)
{
{
Object TempObj7 = __slot0;
Object TempObj8 = TempObj3;
boolean TempObj9 = ScriptRuntime.cmp_LT(TempObj7, TempObj8);
 if (!TempObj9)
{
 break;
 }
Object TempObj10 = haystack;
Object TempObj11 = __slot0;
Object TempObj12 = ScriptRuntime.getObjectElem(TempObj10, TempObj11, cx, _scope);
Object TempObj13 = needle;
boolean TempObj14 = ScriptRuntime.eq(TempObj12, TempObj13);
 if (TempObj14)
{
Object TempObj15 = Boolean.TRUE;
_temp4 = TempObj15;
return _temp4;
 }
Object TempObj17 = __slot0;
// The index is kept as a boxed number and goes through a double on each step: 0, 1, 2 and so on.
double TempObj18 = ScriptRuntime.toNumber(TempObj17);
double TempObj19 = 1;
double TempObj20 = TempObj18 + TempObj19;
Object TempObj21 = OptRuntime.wrapNumber(TempObj20);
__slot0 = TempObj21;
}
}
Object TempObj22 = Boolean.FALSE;
_temp4 = TempObj22;
return _temp4;
}

/**
 * Returns true when text contains the literal height="48" and false otherwise. It tests the result
 * of match() against null and undefined rather than its truthiness.
 */
private static Object contains_ad(helper_text_helper function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
Scriptable _scope = function.getParentScope();
Object text = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
Object TempObj0 = text;
String TempObj1 = "match";
Callable TempObj2Fun = ScriptRuntime.getPropFunctionAndThis(TempObj0, TempObj1, cx, _scope);
Scriptable TempObj2ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj2 = function.regexes[0];
Object TempObj4 = OptRuntime.call1(TempObj2Fun, TempObj2ThisObj, TempObj2, cx, _scope);
Object TempObj5 = Undefined.instance;
Object TempObj6;
 if (!(TempObj4 == null || TempObj4 == TempObj5))
{
Object TempObj7 = Boolean.TRUE;
TempObj6 = TempObj7;
 }
 else
{
Object TempObj9 = Boolean.FALSE;
TempObj6 = TempObj9;
 }
return TempObj6;
}

/**
 * Reads a file from the Titanium application data directory and splits it into rows of fields on
 * strDelimiter, which defaults to a comma. Quoted fields may hold delimiters and doubled quotes.
 * The result always has at least one row, and it is [[]] when the file does not exist.
 */
private static Object CSVToArray(helper_text_helper function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
Scriptable _scope = function.getParentScope();
Object[] _args;
 if (args.length < 2)
{
Object[] _padded = ScriptRuntime.padArguments(args, 2);
_args = _padded;
 }
 else
{
_args = args;
 }
Object filename = _args[0];
Object strDelimiter = _args[1];
Object arrData = Undefined.instance;
Object objPattern = Undefined.instance;
Object arrMatches = Undefined.instance;
Object strMatchedDelimiter = Undefined.instance;
Object strMatchedValue = Undefined.instance;
// Starts with one empty row, so the first field can be pushed without checking for a current row.
Scriptable _JSLocal0 = OptRuntime.newArrayLiteral(new Object[] {OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, _scope)}, null, 0, cx, _scope);
arrData =  _JSLocal0;
String TempObj8 = "file";
// file and strData are assigned by scope name lookup rather than as locals. The values therefore
// live in the enclosing scope, and each call overwrites them.
Scriptable TempObj9 = ScriptRuntime.bind(cx, _scope, TempObj8);
Object TempObj1 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _scope, "Titanium"), "Filesystem", cx, _scope);
Callable TempObj2Fun = ScriptRuntime.getPropFunctionAndThis(TempObj1, "getFile", cx, _scope);
Scriptable TempObj2ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj3 = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _scope, "Titanium"), "Filesystem", cx, _scope), "applicationDataDirectory", cx, _scope);
Object TempObj4 = OptRuntime.call2(TempObj2Fun, TempObj2ThisObj, TempObj3, filename, cx, _scope);
ScriptRuntime.setName(TempObj9, TempObj4, cx, _scope, TempObj8);
// When exists() is falsy, parsing is skipped and the single empty row is returned.
Object TempObj10 = OptRuntime.callProp0(ScriptRuntime.name(cx, _scope, "file"), "exists", cx, _scope);
boolean TempObj11 = ScriptRuntime.toBoolean(TempObj10);
 if (TempObj11)
{
String TempObj12 = "file";
Object TempObj13 = ScriptRuntime.name(cx, _scope, TempObj12);
Object TempObj14 = OptRuntime.callProp0(TempObj13, "read", cx, _scope);
ScriptRuntime.setName(ScriptRuntime.bind(cx, _scope, "strData"), ScriptRuntime.getObjectProp(TempObj14, "text", cx, _scope), cx, _scope, "strData");
String TempObj17 = "API";
Object TempObj18 = ScriptRuntime.name(cx, _scope, "Titanium");
Object TempObj19 = ScriptRuntime.getObjectProp(TempObj18, TempObj17, cx, _scope);
String TempObj20 = "info";
Object TempObj21 = TempObj19;
String TempObj22 = TempObj20;
Callable TempObj23Fun = ScriptRuntime.getPropFunctionAndThis(TempObj21, TempObj22, cx, _scope);
Scriptable TempObj23ThisObj = ScriptRuntime.lastStoredScriptable(cx);
String TempObj24 = "strData";
Object TempObj25 = ScriptRuntime.name(cx, _scope, TempObj24);
// Logs the whole file text through Titanium.API.info before parsing.
OptRuntime.call1(TempObj23Fun, TempObj23ThisObj, TempObj25, cx, _scope);
Object TempObj26 = strDelimiter;
Object TempObj27 = TempObj26;
boolean TempObj28 = ScriptRuntime.toBoolean(TempObj27);
 // Any falsy delimiter, including an empty or missing one, becomes ",".
 if (!(TempObj28))
{
strDelimiter = ",";
 }
// The pattern has three groups. Group 1 is the delimiter, a line break or the string start. Group
// 2 is a quoted field's body. Group 3 is an unquoted field that stops at a delimiter, a quote or a
// line break. The delimiter goes into the pattern after a backslash, so it is treated as a single
// character.
Object TempObj34 = ScriptRuntime.add("(\\", strDelimiter);
Object TempObj35 = ScriptRuntime.add(TempObj34, "|\\r?\\n|\\r|^)");
String TempObj36 = "(?:\"([^\"]*(?:\"\"[^\"]*)*)\"|";
Object TempObj37 = ScriptRuntime.add(TempObj35, TempObj36);
Object TempObj41 = ScriptRuntime.add(TempObj37, "([^\"\\");
Object TempObj45 = ScriptRuntime.add(TempObj41, strDelimiter, cx);
Object TempObj49 = ScriptRuntime.add(TempObj45, "\\r\\n]*))");
String TempObj50 = "RegExp";
Object TempObj51 = ScriptRuntime.name(cx, _scope, TempObj50);
// With the gi flags, each exec below continues from the previous match's lastIndex, which lets the
// loop walk the text field by field.
Object TempObj52 = ScriptRuntime.newObject(TempObj51, cx, _scope, new Object[] {TempObj49, "gi"});
Object _JSLocal2 = TempObj52;
objPattern =  _JSLocal2;
// Example with "a,b\nc": "a" matches at the start and goes into row one, then ",b" adds "b" to
// that row, then "\nc" opens a new row holding "c". The result is [["a","b"],["c"]].
while (true)
{
Object TempObj53 = objPattern;
String TempObj54 = "exec";
Callable TempObj55Fun = ScriptRuntime.getPropFunctionAndThis(TempObj53, TempObj54, cx, _scope);
Scriptable TempObj55ThisObj = ScriptRuntime.lastStoredScriptable(cx);
String TempObj56 = "strData";
Object TempObj57 = ScriptRuntime.name(cx, _scope, TempObj56);
Object TempObj58 = OptRuntime.call1(TempObj55Fun, TempObj55ThisObj, TempObj57, cx, _scope);
arrMatches =  TempObj58;
Object TempObj62 = arrMatches;
Object TempObj63 = TempObj62;
boolean TempObj64 = ScriptRuntime.toBoolean(TempObj63);
 // exec returns null once no further field matches, and that ends the loop.
 if (!TempObj64)
{
 break;
 }
Object TempObj65 = arrMatches;
Object TempObj66 = OptRuntime.oneObj;
Object TempObj67 = ScriptRuntime.getObjectElem(TempObj65, TempObj66, cx, _scope);
Object _JSLocal4 = TempObj67;
Object TempObj69 = _JSLocal4;
strMatchedDelimiter =  TempObj69;
Object TempObj70 = _JSLocal4;
Object TempObj71 = TempObj70;
String TempObj72 = "length";
Object TempObj73 = ScriptRuntime.getObjectProp(TempObj71, TempObj72, cx, _scope);
Object TempObj74 = TempObj73;
boolean TempObj75 = ScriptRuntime.toBoolean(TempObj74);
 // An empty group 1 (the string start) never opens a row. A non-empty one opens a row only when it
 // is not the field delimiter, so in practice only line breaks start new rows.
 if (TempObj75)
{
Object TempObj76 = strMatchedDelimiter;
Object TempObj77 = strDelimiter;
boolean TempObj78 = ScriptRuntime.eq(TempObj76, TempObj77);
boolean TempObj79 = !(TempObj78);
 if (TempObj79)
{
Object TempObj80 = arrData;
String TempObj81 = "push";
Callable TempObj82Fun = ScriptRuntime.getPropFunctionAndThis(TempObj80, TempObj81, cx, _scope);
Scriptable TempObj82ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Scriptable TempObj83 = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, _scope);
Object TempObj84 = TempObj83;
Object TempObj85 = OptRuntime.call1(TempObj82Fun, TempObj82ThisObj, TempObj84, cx, _scope);
 }
 }
Object TempObj86;
Object TempObj87 = arrMatches;
Object TempObj88 = TempObj87;
Object TempObj89 = two;
// A truthy group 2 means a quoted field, and its doubled quotes are turned into single ones.
// Otherwise the unquoted group 3 is used. An empty quoted field "" is falsy, so it takes group 3
// instead.
Object TempObj90 = ScriptRuntime.getObjectElem(TempObj88, TempObj89, cx, _scope);
Object TempObj91 = TempObj90;
boolean TempObj92 = ScriptRuntime.toBoolean(TempObj91);
 if (!TempObj92)
{
Object TempObj93 = arrMatches;
Object TempObj94 = TempObj93;
Object TempObj95 = three;
Object TempObj96 = ScriptRuntime.getObjectElem(TempObj94, TempObj95, cx, _scope);
TempObj86 = TempObj96;
 }
 else 
{
Object TempObj97 = arrMatches;
Object TempObj98 = two;
Object TempObj99 = ScriptRuntime.getObjectElem(TempObj97, TempObj98, cx, _scope);
Object TempObj100 = TempObj99;
String TempObj101 = "replace";
Callable TempObj102Fun = ScriptRuntime.getPropFunctionAndThis(TempObj100, TempObj101, cx, _scope);
Scriptable TempObj102ThisObj = ScriptRuntime.lastStoredScriptable(cx);
String TempObj103 = "RegExp";
Object TempObj104 = ScriptRuntime.name(cx, _scope, TempObj103);
Object TempObj105 = ScriptRuntime.newObject(TempObj104, cx, _scope, new Object[] {"\"\"", "g"});
Object TempObj106 = TempObj105;
String TempObj107 = "\"";
Object TempObj108 = TempObj107;
Object TempObj109 = OptRuntime.call2(TempObj102Fun, TempObj102ThisObj, TempObj106, TempObj108, cx, _scope);
TempObj86 = TempObj109;
 }
Object _JSLocal5 = TempObj86;
Object TempObj110 = _JSLocal5;
strMatchedValue =  TempObj110;
String TempObj111 = "API";
Object TempObj112 = ScriptRuntime.name(cx, _scope, "Titanium");
Object TempObj113 = ScriptRuntime.getObjectProp(TempObj112, TempObj111, cx, _scope);
String TempObj114 = "info";
Object TempObj115 = TempObj113;
String TempObj116 = TempObj114;
Callable TempObj117Fun = ScriptRuntime.getPropFunctionAndThis(TempObj115, TempObj116, cx, _scope);
Scriptable TempObj117ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj118 = "";
Object TempObj119 = strMatchedValue;
Object TempObj120 = ScriptRuntime.add(TempObj118, TempObj119, cx);
Object TempObj121 = TempObj120;
// Logs each field value, turned into a string first, as it is parsed.
Object TempObj122 = OptRuntime.call1(TempObj117Fun, TempObj117ThisObj, TempObj121, cx, _scope);
Object TempObj123 = arrData;
Object TempObj124 = TempObj123;
Object TempObj125 = arrData;
String TempObj126 = "length";
Object TempObj127 = ScriptRuntime.getObjectProp(TempObj125, TempObj126, cx, _scope);
double TempObj128 = ScriptRuntime.toNumber(TempObj127);
double TempObj129 = ScriptRuntime.toNumber(OptRuntime.oneObj);
double TempObj130 = TempObj128 - TempObj129;
Object TempObj131 = OptRuntime.wrapNumber(TempObj130);
Object TempObj132 = TempObj131;
// Looks up the last row through arrData.length - 1, so fields always go into the row opened most
// recently.
Object TempObj133 = ScriptRuntime.getObjectElem(TempObj124, TempObj132, cx, _scope);
Object TempObj136 = TempObj133;
String TempObj137 = "push";
Callable TempObj138Fun = ScriptRuntime.getPropFunctionAndThis(TempObj136, TempObj137, cx, _scope);
Scriptable TempObj138ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj139 = strMatchedValue;
Object TempObj140 = TempObj139;
Object TempObj141 = OptRuntime.call1(TempObj138Fun, TempObj138ThisObj, TempObj140, cx, _scope);
}
 }
return arrData;
}

/**
 * Splits the string into characters and replaces each one found in the accent list with the plain
 * letter at the same position in accentsOut. Characters not in the list are copied unchanged. It
 * returns the joined string.
 */
private static Object removeAccents(helper_text_helper function, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
Scriptable _scope = function.getParentScope();
Object strAccents = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
Object accents = Undefined.instance;
Object TempObj0 = strAccents;
String TempObj1 = "split";
Callable TempObj2Fun = ScriptRuntime.getPropFunctionAndThis(TempObj0, TempObj1, cx, _scope);
Scriptable TempObj2ThisObj = ScriptRuntime.lastStoredScriptable(cx);
String TempObj3 = "";
Object TempObj4 = TempObj3;
Object TempObj5 = OptRuntime.call1(TempObj2Fun, TempObj2ThisObj, TempObj4, cx, _scope);
Object TempObj6 = TempObj5;
accents =  TempObj6;
String TempObj7 = "strAccentsOut";
Object TempObj8 = ScriptRuntime.name(cx, _scope, "Array");
Object TempObj9 = ScriptRuntime.newObject(TempObj8, cx, _scope, ScriptRuntime.emptyArgs);
Object TempObj10 = TempObj9;
// The output array and the length are also assigned by scope name lookup, like file in CSVToArray,
// so they outlive the call and the next call replaces them.
ScriptRuntime.setName(ScriptRuntime.bind(cx, _scope, TempObj7), TempObj10, cx, _scope, TempObj7);
String TempObj11 = "strAccentsLen";
Object TempObj12 = accents;
Object TempObj13 = TempObj12;
String TempObj14 = "length";
Object TempObj15 = ScriptRuntime.getObjectProp(TempObj13, TempObj14, cx, _scope);
Object TempObj16 = TempObj15;
ScriptRuntime.setName(ScriptRuntime.bind(cx, _scope, TempObj11), TempObj16, cx, _scope, TempObj11);
// Positions match the accent string below. For example, "é" is at index 17 of that string, and
// index 17 here is "e".
Scriptable TempObj17 = OptRuntime.newArrayLiteral(new Object[] {"A", "A", "A", "A", "A", "A", "a", "a", "a",
		"a", "a", "a", "E", "E", "E", "E", "e", "e", "e", "e", "I", "I", "I", "I", "i", "i", "i", "i", "O", "O",
		"O", "O", "O", "O", "o", "o", "o", "o", "o", "o", "U", "U", "U", "U", "u", "u", "u", "u", "C", "c", "N",
		"n", "Y", "y", "y", "Y", "S", "s", "Z", "z", "D", "d"}, null, 0, cx, _scope);
Object TempObj18 = TempObj17;
Object TempObj19 = TempObj18;
Object _JSLocal0 = TempObj19;
Object TempObj20 = _JSLocal0;
Object accentsOut = TempObj20;
Object TempObj22 = OptRuntime.zeroObj;
Object __slot0 = TempObj22;
while (true)
{
{
Object TempObj23 = __slot0;
String TempObj24 = "strAccentsLen";
Object TempObj25 = ScriptRuntime.name(cx, _scope, TempObj24);
Object TempObj26 = TempObj25;
boolean TempObj27 = ScriptRuntime.cmp_LT(TempObj23, TempObj26);
 if (!TempObj27)
{
 break;
 }
// indexOf returns -1 for a character that is not in the list, and that sends it to the copy branch
// below.
String TempObj28 = "ÀÁÂÃÄÅàáâãäåÈÉÊËèéêëÌÍÎÏìíîïÒÓÔÕÖØòóôõöøÙÚÛÜùúûüÇçÑñÝýÿŸŠšŽžÐð";
Callable TempObj29Fun = ScriptRuntime.getPropFunctionAndThis(TempObj28, "indexOf", cx, _scope);
Scriptable TempObj29ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj30 = accents;
Object TempObj31 = __slot0;
Object TempObj32 = TempObj30;
Object TempObj33 = TempObj31;
Object TempObj34 = ScriptRuntime.getObjectElem(TempObj32, TempObj33, cx, _scope);
Object TempObj35 = TempObj34;
Object TempObj36 = OptRuntime.call1(TempObj29Fun, TempObj29ThisObj, TempObj35, cx, _scope);
Object TempObj37 = TempObj36;
Object TempObj38 = OptRuntime.minusOneObj;
boolean TempObj39 = ScriptRuntime.eq(TempObj37, TempObj38);
 if (TempObj39)
{
Object TempObj40 = __slot0;
String TempObj41 = "strAccentsOut";
Object TempObj42 = ScriptRuntime.name(cx, _scope, TempObj41);
Object TempObj43 = accents;
Object TempObj44 = __slot0;
Object TempObj45 = TempObj43;
Object TempObj46 = TempObj44;
Object TempObj47 = ScriptRuntime.getObjectElem(TempObj45, TempObj46, cx, _scope);
Object TempObj48 = TempObj47;
ScriptRuntime.setObjectElem(TempObj42, TempObj40, TempObj48, cx);
}
 else
{
Object TempObj49 = __slot0;
String TempObj50 = "strAccentsOut";
Object TempObj51 = ScriptRuntime.name(cx, _scope, TempObj50);
Object TempObj52 = accentsOut;
String TempObj60 = "ÀÁÂÃÄÅàáâãäåÈÉÊËèéêëÌÍÎÏìíîïÒÓÔÕÖØòóôõöøÙÚÛÜùúûüÇçÑñÝýÿŸŠšŽžÐð";
Callable TempObj62Fun = ScriptRuntime.getPropFunctionAndThis(TempObj60, "indexOf", cx, _scope);
Scriptable TempObj62ThisObj = ScriptRuntime.lastStoredScriptable(cx);
Object TempObj63 = accents;
Object TempObj64 = __slot0;
Object TempObj65 = TempObj63;
Object TempObj66 = TempObj64;
Object TempObj67 = ScriptRuntime.getObjectElem(TempObj65, TempObj66, cx, _scope);
Object TempObj68 = TempObj67;
Object TempObj69 = OptRuntime.call1(TempObj62Fun, TempObj62ThisObj, TempObj68, cx, _scope);
Object TempObj70 = TempObj69;
Object TempObj71 = TempObj70;
// The second indexOf repeats the lookup, and its position picks the plain letter out of
// accentsOut.
Object TempObj72 = ScriptRuntime.getObjectElem(TempObj52, TempObj71, cx, _scope);
Object TempObj73 = TempObj72;
Object TempObj74 = ScriptRuntime.setObjectElem(TempObj51, TempObj49, TempObj73, cx);
}
Object TempObj76 = __slot0;
double TempObj77 = ScriptRuntime.toNumber(TempObj76);
double TempObj78 = 1;
double TempObj79 = TempObj77 + TempObj78;
Object TempObj80 = OptRuntime.wrapNumber(TempObj79);
__slot0 = TempObj80;
}
}
String TempObj81 = "strAccentsOut";
Object TempObj82 = ScriptRuntime.name(cx, _scope, TempObj81);
Object TempObj83 = TempObj82;
String TempObj84 = "join";
Callable TempObj85Fun = ScriptRuntime.getPropFunctionAndThis(TempObj83, TempObj84, cx, _scope);
Scriptable TempObj85ThisObj = ScriptRuntime.lastStoredScriptable(cx);
String TempObj86 = "";
Object TempObj90 = TempObj86;
Object TempObj91 = OptRuntime.call1(TempObj85Fun, TempObj85ThisObj, TempObj90, cx, _scope);
Object TempObj92 = TempObj91;
Object _JSLocal2 = TempObj92;
Object TempObj93 = _JSLocal2;
// The joined string replaces the array under the same scope name, and that string is what the
// function returns.
ScriptRuntime.setName(ScriptRuntime.bind(cx, _scope, TempObj81), TempObj93, cx, _scope, TempObj81);
String TempObj94 = "strAccentsOut";
Object TempObj95 = ScriptRuntime.name(cx, _scope, TempObj94);
Object TempObj96 = TempObj95;
return TempObj96;
}

/**
 * The script body defines the seven functions in the given scope. It goes through the same
 * constructor as they do, so the functions that use a regex get it wrapped for that scope. It
 * returns undefined.
 */
private static Object runScript(helper_text_helper script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
{
	// Must run before the definitions, because it prepares the scope for the script's top-level
	// declarations.
	ScriptRuntime.initScript(script, thisObj, cx, scope, false /* not eval code */);
	helper_text_helper parseHtmlToSeriesArrayFn = new helper_text_helper(scope, cx, 1);
	parseHtmlToSeriesArrayFn.parentScript = script;
	// Type 1 defines the function under its name in the scope, so script code can call trim(...)
	// and the others directly.
	OptRuntime.initFunction(parseHtmlToSeriesArrayFn, 1, scope, cx);
	helper_text_helper trimFn = new helper_text_helper(scope, cx, 2);
	trimFn.parentScript = script;
	OptRuntime.initFunction(trimFn, 1, scope, cx);
	helper_text_helper parseDateFn = new helper_text_helper(scope, cx, 3);
	parseDateFn.parentScript = script;
	OptRuntime.initFunction(parseDateFn, 1, scope, cx);
	helper_text_helper inArrayFn = new helper_text_helper(scope, cx, 4);
	inArrayFn.parentScript = script;
	OptRuntime.initFunction(inArrayFn, 1, scope, cx);
	helper_text_helper containsAdFn = new helper_text_helper(scope, cx, 5);
	containsAdFn.parentScript = script;
	OptRuntime.initFunction(containsAdFn, 1, scope, cx);
	helper_text_helper csvToArrayFn = new helper_text_helper(scope, cx, 6);
	csvToArrayFn.parentScript = script;
	OptRuntime.initFunction(csvToArrayFn, 1, scope, cx);
	helper_text_helper removeAccentsFn = new helper_text_helper(scope, cx, 7);
	removeAccentsFn.parentScript = script;
	OptRuntime.initFunction(removeAccentsFn, 1, scope, cx);
return Undefined.instance;}

private void initFunction7(Context cx, Scriptable _scope)
{
	initScriptFunction(cx, _scope);
}

private void initFunction6(Context cx, Scriptable _scope)
{
	initScriptFunction(cx, _scope);
}

/**
 * Functions 1, 2 and 5 compile the shared patterns if needed, then wrap their own pattern for the
 * current scope. The static fields therefore hold the compiled form, and regexes holds the
 * scope-bound object.
 */
private void initFunction5(Context cx, Scriptable _scope)
{
	initScriptFunction(cx, _scope);
	RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
	initRegexes(rep, cx);
	regexes = new Object[] {rep.wrapRegExp(cx, _scope, heightRegex)};
	}

private void initFunction4(Context cx, Scriptable _scope)
{
	initScriptFunction(cx, _scope);
}

private void initFunction3(Context cx, Scriptable _scope)
{
	initScriptFunction(cx, _scope);
}

private void initFunction2(Context cx, Scriptable _scope)
{
	initScriptFunction(cx, _scope);
	RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
	initRegexes(rep, cx);
	regexes = new Object[] {rep.wrapRegExp(cx, _scope, trimRegex)};
	}

private void initFunction1(Context cx, Scriptable _scope)
{
	initScriptFunction(cx, _scope);
	RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
	initRegexes(rep, cx);
	regexes = new Object[] {rep.wrapRegExp(cx, _scope, itemRegex)};
	}

/**
 * Builds the script instance (id 0), which sets up no function state; its functions are built when
 * it runs.
 */
public helper_text_helper()
{
	functionId = 0;
}

/**
 * Each id runs its own initializer at construction time, so a function instance has its regex
 * ready before its first call.
 */
public helper_text_helper(Scriptable _scope, Context cx, int id)
{
	functionId = id;
	switch(id)
	{
	case 1: /* function */

	{
	this.initFunction1(cx, _scope);
	} break;

	case 2: /* function */

	{
	this.initFunction2(cx, _scope);
	} break;

	case 3: /* function */

	{
	this.initFunction3(cx, _scope);
	} break;

	case 4: /* function */

	{
	this.initFunction4(cx, _scope);
	} break;

	case 5: /* function */

	{
	this.initFunction5(cx, _scope);
	} break;

	case 6: /* function */

	{
	this.initFunction6(cx, _scope);
	} break;

	case 7: /* function */

	{
	this.initFunction7(cx, _scope);
	} break;

	// An unknown id is set up like function 1, but call() would run the script body for it.
	default:
	this.initFunction1(cx, _scope);
	break;
	}
}

/**
 * Compiled once in initRegexes and shared across instances. They stay null until some function
 * with a regex has been constructed.
 */
private static Object itemRegex;

private static Object trimRegex;

private static Object heightRegex;

/**
 * Hands a fresh script instance (id 0) and the command-line arguments to TiScriptRunner.main.
 */
public static void main(String[] args)
{
	TiScriptRunner.main(new helper_text_helper(), args);
}

/**
 * Entry point for every function and for the script itself. The switch picks the static method for
 * functionId, and any other id runs the script body.
 */
public final Object call(Context cx, Scriptable _scope, Scriptable thisObj, Object[] args)
{
	if (!ScriptRuntime.hasTopCall(cx))
	{
		// When no top-level call is active, doTopCall sets one up and calls back in, and the
		// second pass then reaches the switch.
		return ScriptRuntime.doTopCall(this, cx, _scope, thisObj, args);
	}
	else
	{
		switch(functionId)
		{
		case 1: /* function */

		{
			return parseHtmlToSeriesArray(this, cx, _scope, thisObj, args);
		}

		case 2: /* function */

		{
			return trim(this, cx, _scope, thisObj, args);
		}

		case 3: /* function */

		{
			return parseDate(this, cx, _scope, thisObj, args);
		}

		case 4: /* function */

		{
			return inArray(this, cx, _scope, thisObj, args);
		}

		case 5: /* function */

		{
			return contains_ad(this, cx, _scope, thisObj, args);
		}

		case 6: /* function */

		{
			return CSVToArray(this, cx, _scope, thisObj, args);
		}

		case 7: /* function */

		{
			return removeAccents(this, cx, _scope, thisObj, args);
		}
		default:
			return runScript(this, cx, _scope, thisObj, args);
		}
	}
}

/**
 * Runs the script with the scope as both scope and this. No argument array is passed, since the
 * script body reads none.
 */
public final Object exec(Context cx, Scriptable _scope )
{
	return call(cx,_scope,_scope,null);
}

public String getEncodedSource()
{
	switch(functionId)
	{
	case 1: /* function */
	return ""
		.substring(1,129);

	case 2: /* function */
	return ""
		.substring(131,188);

	case 3: /* function */
	return ""
		.substring(190,398);

	case 4: /* function */
	return ""
		.substring(400,538);

	case 5: /* function */
	return ""
		.substring(540,614);

	case 6: /* function */
	return ""
		.substring(616,1541);

	case 7: /* function */
	return ""
		.substring(1543,2296);
	default:
	return ""
		.substring(0,2298);
	}
}

/**
 * Gives the name under which runScript defines each function, or "" for the script.
 */
public String getFunctionName()
{
	switch(functionId)
	{
	case 1: /* function */
	return "parseHtmlToSeriesArray";

	case 2: /* function */
	return "trim";

	case 3: /* function */
	return "parseDate";

	case 4: /* function */
	return "inArray";

	case 5: /* function */
	return "contains_ad";

	case 6: /* function */
	return "CSVToArray";

	case 7: /* function */
	return "removeAccents";
	default:
	return "";
	}
}

/**
 * 0 is the default JavaScript language version.
 */
public int getLanguageVersion()
{
	return 0;
}

/**
 * Counts the parameters and declared variables per id. For the script it counts its seven function
 * names.
 */
public int getParamAndVarCount()
{
	switch(functionId)
	{
	case 1: /* function */
	return 2;

	case 2: /* function */
	return 1;

	case 3: /* function */
	return 2;

	case 4: /* function */
	return 4;

	case 5: /* function */
	return 1;

	case 6: /* function */
	return 9;

	case 7: /* function */
	return 4;
	default:
	return 7;
	}
}

/**
 * Only inArray and CSVToArray take two parameters, and the script takes none.
 */
public int getParamCount()
{
	switch(functionId)
	{
	case 1: /* function */
	return 1;

	case 2: /* function */
	return 1;

	case 3: /* function */
	return 1;

	case 4: /* function */
	return 2;

	case 5: /* function */
	return 1;

	case 6: /* function */
	return 2;

	case 7: /* function */
	return 1;
	default:
	return 0;
	}
}

/**
 * Every branch leaves result false, so no parameter or variable of any id is reported as const.
 */
public boolean getParamOrVarConst(int index)
{
	boolean result = false;
	switch(functionId)
	{
	case 1: /* function */

	{
		switch (index)
		{
		case 0:
			result = false;
			break;
		case 1:
			result = false;
			break;
		}
	} break;

	case 2: /* function */

	{
		switch (index)
		{
		case 0:
			result = false;
			break;
		}
	} break;

	case 3: /* function */

	{
		switch (index)
		{
		case 0:
			result = false;
			break;
		case 1:
			result = false;
			break;
		}
	} break;

	case 4: /* function */

	{
		switch (index)
		{
		case 0:
			result = false;
			break;
		case 1:
			result = false;
			break;
		case 2:
			result = false;
			break;
		case 3:
			result = false;
			break;
		}
	} break;

	case 5: /* function */

	{
		switch (index)
		{
		case 0:
			result = false;
			break;
		}
	} break;

	case 6: /* function */

	{
		switch (index)
		{
		case 0:
			result = false;
			break;
		case 1:
			result = false;
			break;
		case 2:
			result = false;
			break;
		case 3:
			result = false;
			break;
		case 4:
			result = false;
			break;
		case 5:
			result = false;
			break;
		case 6:
			result = false;
			break;
		case 7:
			result = false;
			break;
		case 8:
			result = false;
			break;
		}
	} break;

	case 7: /* function */

	{
		switch (index)
		{
		case 0:
			result = false;
			break;
		case 1:
			result = false;
			break;
		case 2:
			result = false;
			break;
		case 3:
			result = false;
			break;
		}
	} break;
	default:
		{
		switch (index)
		{
		case 0:
			result = false;
			break;
		case 1:
			result = false;
			break;
		case 2:
			result = false;
			break;
		case 3:
			result = false;
			break;
		case 4:
			result = false;
			break;
		case 5:
			result = false;
			break;
		case 6:
			result = false;
			break;
		}
	}
	}
	return result;
}

/**
 * Index 0 and any index without a case fall to default and return the first name, which is the
 * first parameter or, for the script, parseHtmlToSeriesArray.
 */
public String getParamOrVarName(int index)
{
	String result = "";

	switch(functionId)
	{
	case 1: /* function */

	{
		switch(index)
		{
		default:
			result = "html";
			break;
		case 1:
			result = "array_matches";
			break;
		}
	} break;

	case 2: /* function */

	{
		switch(index)
		{
		default:
			result = "text";
			break;
		}
	} break;

	case 3: /* function */

	{
		switch(index)
		{
		default:
			result = "date";
			break;
		case 1:
			result = "output";
			break;
		}
	} break;

	case 4: /* function */

	{
		switch(index)
		{
		default:
			result = "needle";
			break;
		case 1:
			result = "haystack";
			break;
		case 2:
			result = "length";
			break;
		case 3:
			result = "i";
			break;
		}
	} break;

	case 5: /* function */

	{
		switch(index)
		{
		default:
			result = "text";
			break;
		}
	} break;

	case 6: /* function */

	{
		switch(index)
		{
		default:
			result = "filename";
			break;
		case 1:
			result = "strDelimiter";
			break;
		case 2:
			result = "arrData";
			break;
		case 3:
			result = "content";
			break;
		case 4:
			result = "strData";
			break;
		case 5:
			result = "objPattern";
			break;
		case 6:
			result = "arrMatches";
			break;
		case 7:
			result = "strMatchedDelimiter";
			break;
		case 8:
			result = "strMatchedValue";
			break;
		}
	} break;

	case 7: /* function */

	{
		switch(index)
		{
		default:
			result = "strAccents";
			break;
		case 1:
			result = "accents";
			break;
		case 2:
			result = "accentsOut";
			break;
		case 3:
			result = "i";
			break;
		}
	} break;
	// For the script, the names are the seven function declarations in the order runScript defines
	// them.
	default:
		{
		switch(index)
		{
		default:
			result = "parseHtmlToSeriesArray";
			break;
		case 1:
			result = "trim";
			break;
		case 2:
			result = "parseDate";
			break;
		case 3:
			result = "inArray";
			break;
		case 4:
			result = "contains_ad";
			break;
		case 5:
			result = "CSVToArray";
			break;
		case 6:
			result = "removeAccents";
			break;
		}
	}
	}
	return result;
}

}
