<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<jsp:useBean id="login" scope="request" class="sample2.LoginAction"/>
<html>
<head><title>ログイン</title></head>
<body>
<h1>ログイン</h1>
<form method="post" action="<%= login.PATH %>">
<input type="hidden" name="action" value="info">
<table>
<tr><td>ユーザID</td><td><input type="text" name="uid"></td></tr>
<tr><td>パスワード</td><td><input type="password" name="password"></td></tr>
</table>
<input type="submit" value="ログイン">
</form>
</body>
</html>
